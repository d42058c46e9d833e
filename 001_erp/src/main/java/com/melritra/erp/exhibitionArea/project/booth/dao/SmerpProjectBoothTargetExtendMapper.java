/*
 * Holds booth target queries that return SmerpProjectBoothTargetExtend. They cover a paged list,
 * lookups that take a list of parent ids, and a single lookup by id. The interface also writes
 * batches of plain SmerpProjectBoothTarget.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.common.utils.page.PageParam;
import com.melritra.erp.common.dao.BaseMapper;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTargetExtend;

import java.util.List;

/**
 * Extending BaseMapper lets this mapper be used wherever that type is expected.
 */
public interface SmerpProjectBoothTargetExtendMapper extends BaseMapper{

    /**
     * Receives the filter wrapped in a PageParam, so the statement reaches the filter through that
     * wrapper's properties rather than directly.
     */
    List<SmerpProjectBoothTargetExtend> selectPageByPageParam(PageParam<SmerpProjectBoothTargetExtend> param);

    /**
     * Void, so no inserted-row count comes back to the caller.
     */
    void batchInsert(List<SmerpProjectBoothTarget> targetList);

    /**
     * Also void; the caller can't tell from the result how many targets were changed.
     */
    void batchModify(List<SmerpProjectBoothTarget> targetList);

    /**
     * 根据 项目展位id 查询协议条件配置信息
     */
    List<SmerpProjectBoothTargetExtend> selectAgreementConfigByParentsId(List<Integer> parentsId);
    /**
     * 根据 项目展位id 查询报价条件配置信息
     */
    List<SmerpProjectBoothTargetExtend> selectQuotationConfigByParentsId(List<Integer> parentsId);
    /**
     * 根据 项目展位id 查询销售预订配置信息
     */
    List<SmerpProjectBoothTargetExtend> selectSaleBookByParentsId(List<Integer> parentsId);

    /**
     * 根据项目展位ID，查询展位价格信息
     */
    List<SmerpProjectBoothTargetExtend> selectBoothPriceByParentsId(List<Integer> parentId);

    /**
     * 根据ID，查询配置信息
     */
    SmerpProjectBoothTargetExtend selectTargetById(Integer id);

    /**
     * 根据项目展位ID，查询展位付款比例信息
     */
    List<SmerpProjectBoothTargetExtend> selectBoothPayRatioByParentsId(List<Integer> parentId);
}
