package com.melritra.erp.exhibitionArea.project.advert.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertType;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertTypeExtend;

import java.util.List;

/**
 * Advert slot type rules; create and update record the session user.
 */
public interface SmerpAdvertTypeService {

    /**
     * 创建广告位类型
     *
     * @param smerpAdvertTypeExtend
     * @param userSession
     * @return
     */
    boolean create(SmerpAdvertTypeExtend smerpAdvertTypeExtend, UserSession userSession);

    /**
     * 修改广告位类型
     *
     * @param smerpAdvertTypeExtend
     * @return
     */
    boolean update(SmerpAdvertTypeExtend smerpAdvertTypeExtend, UserSession userSession);

    /**
     * 根据主键删除广告位类型
     *
     * @param id
     * @return
     */
    boolean deleteById(Integer id);

    /**
     * 根据主键查询广告位类型
     *
     * @param id
     * @return
     */
    SmerpAdvertType findById(Integer id);

    /**
     * 分页查询广告位类型
     *
     * @param smerpAdvertTypeExtend
     * @return
     */
    PageInfo<SmerpAdvertTypeExtend> selectPageByPageParam(SmerpAdvertTypeExtend smerpAdvertTypeExtend);

    /**
     * 查询广告位类型列表
     *
     * @param smerpAdvertTypeExtend
     * @return List<SmerpAdvertTypeExtend>
     */
    List<SmerpAdvertTypeExtend> listByModel(SmerpAdvertTypeExtend smerpAdvertTypeExtend);

    /**
     * Returns ids of child types under the given id, not entities.
     */
    List<Integer> getChildLst(Integer contactId);
}
