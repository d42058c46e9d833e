package com.melritra.erp.exhibitionArea.project.booth.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothExtend;

import java.util.List;

/**
 * 项目表Service接口
 */
public interface SmerpProjectBoothService {

	/**
	 * 创建项目
	 */
	Boolean addProjectBooth(SmerpProjectBooth smerpProjectBooth);

	/**
	 * 修改项目
	 */
	Boolean modifyProjectBoothById(SmerpProjectBooth smerpProjectBooth);

	/**
	 * 根据id查询
	 * 
	 * @param id
	 * @return
	 */
	SmerpProjectBooth findById(Integer id);

	/**
	 * 项目id查询下属项目
	 */
	List<SmerpProjectBoothExtend> findProjectBoothsById(Integer id);

	/**
	 * 查询符合条件的项目
	 */
	List<SmerpProjectBooth> findBySmerpProjectBooth(SmerpProjectBoothExtend projectBooth);

	/**
	 * 根据model查询
	 * 
	 * @param model
	 * @return
	 */
    List<SmerpProjectBoothExtend> selectByModel(SmerpProjectBoothExtend model);

	/**
	 * 根据parent id查询
	 */
	List<SmerpProjectBooth> findProjectByParentId(Integer id);

	/**
	 * 批量添加
	 */
	void batchInsert(List<SmerpProjectBooth> exSmerpProjectBooths);

	/**
	 * 修改子项目
	 */
	void batchModify(List<SmerpProjectBooth> exSmerpProjectBooths);

	/**
	 * 删除
	 */
	boolean removeById(Integer id);

	/**
	 * 批量删除
	 */
	boolean batchDelete(List<SmerpProjectBooth> smerpProjectBooths);
	
	/**
	 * 查询指定id及父id相等的项目
	 */
	List<SmerpProjectBoothExtend> findByIdOrParentId(Integer id);

	/**
	 * 修改项目业务逻辑
	 */
	void modifyProjectBooth(SmerpProjectBoothExtend booth,UserSession user);
	
	/**
	 * 创建项目业务逻辑
	 */
	void createProjectBooth(SmerpProjectBoothExtend booth,UserSession user);
	
	
	/**
	 * 分页查询
	 * @param booth
	 * @return
	 */
	PageInfo<SmerpProjectBoothExtend> selectPageByPageParam(SmerpProjectBoothExtend booth);

	/**
	 * 查询日展商统计数据
	 * @return
	 */
	List<SmerpProjectBooth> findDayStatisticsProject();

	/**
	 * 根据展商id查询相关项目
	 * @param exhibits
	 * @param exhibitorId
	 * @param type
	 * @return
	 */
    List<SmerpProjectBooth> findByExhibit(List<Integer> exhibits,Integer exhibitorId, Integer type);
}
