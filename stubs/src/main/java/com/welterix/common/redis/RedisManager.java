// Stand-in for the outside web framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.redis;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.stereotype.Component;

/**
 * Keeps serializable values in Redis: plain keys with an expiry, and hash fields.
 */
@Component
public class RedisManager {

    private final RedisTemplate<String, Object> template = new RedisTemplate<>();

    @Autowired
    public RedisManager(RedisConnectionFactory connectionFactory) {
        template.setConnectionFactory(connectionFactory);
        template.setKeySerializer(new StringRedisSerializer());
        template.setHashKeySerializer(new StringRedisSerializer());
        template.afterPropertiesSet();
    }

    public void set(String key, Object value, Long expireSeconds) {
        template.opsForValue().set(key, value, expireSeconds, TimeUnit.SECONDS);
    }

    public Object get(String key) {
        return key == null ? null : template.opsForValue().get(key);
    }

    public void remove(String key) {
        template.delete(key);
    }

    public void hset(String key, String field, Object value) {
        template.opsForHash().put(key, field, value);
    }

    public Object hget(String key, String field) {
        return template.opsForHash().get(key, field);
    }
}
