package com.melritra.erp.exhibitionArea.project.advert.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetail;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExtend;

import java.util.List;

/**
 * Rules for advert detail records, including how their slot counts are added and removed.
 */
public interface SmerpAdvertDetailService {

    /**
     * 创建广告细则
     *
     * @param smerpAdvertDetail
     * @return
     */
    public boolean create(SmerpAdvertDetail smerpAdvertDetail);

    /**
     * 修改广告细则
     *
     * @param smerpAdvertDetail
     * @return
     */
    public boolean update(SmerpAdvertDetail smerpAdvertDetail);

    /**
     * 根据主键删除广告细则
     *
     * @param id
     * @return
     */
    public boolean deleteById(Integer id);

    /**
     * 根据主键查询广告细则
     *
     * @param id
     * @return
     */
    public SmerpAdvertDetail findById(Integer id);

    /**
     * 分页查询广告细则
     *
     * @param smerpAdvertDetail
     * @return
     */
    public PageInfo<SmerpAdvertDetailExtend> selectPageByPageParam(SmerpAdvertDetailExtend smerpAdvertDetail);

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    public boolean batchDelete(Integer[] ids);

    /**
     * 删除广告细则中的广告位数量
     *
     * @param smerpAdvertDetailExtendList
     * @return
     */
    public boolean deleteAdvertCount(List<SmerpAdvertDetailExtend> smerpAdvertDetailExtendList);

    /**
     * 加入数据
     *
     * @param smerpAdvertDetailExtendList
     * @return
     */
    public boolean addAdvertCount(List<SmerpAdvertDetailExtend> smerpAdvertDetailExtendList);

    /**
     * 根据售卖内容获取审核折扣类型
     *
     * @param smerpAdvertDetailList
     * @return
     */
    public Integer getADTbySaleContent(List<SmerpAdvertDetailExtend> smerpAdvertDetailList);

}
