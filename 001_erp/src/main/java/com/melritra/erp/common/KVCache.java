package com.melritra.erp.common;

/**
 * 
* <p>Description: 简单缓存类接口,使用KV存储<p> 
* @param <T> 泛型类
 */
public interface KVCache<T> {
	/**
	 * 在容器中增加或更新数据(持久)
	 */
	public void put(String key, T t);

	/**
	 * 在容器中增加或更新数据, 同时设置过期时长
	 * @param key key
	 * @param t value
	 * @param timeoutSecond 过期时长(秒)
	 */
	public void put(String key, T t, long timeoutSecond);

	/**
	 * 更新功能
	 */
	public void update(String key, T t);
	
	/**
	 * 功能同{@link #update(String, Object)},但可以指定新的过期时长
	 */
	public void update(String key, T t, long timeoutSecond);
	
	/**
	 * 在容器中获取数据
	 */
	public T get(String key);

	/**
	 * 判断key是否存在
	 */
	public boolean has(String key);

	/**
	 * 从容器中删除数据
	 */
	public void del(String key);

	/**
	 * 给hMap添加entry
	 */
	public void hset(String key,String field,T value);

	/**
	 * 获取hMap中key相对应的值
	 */
	public T hget(String key,String field);

	/**
	 * 清空容器中数据
	 */
	public void clear();
}
