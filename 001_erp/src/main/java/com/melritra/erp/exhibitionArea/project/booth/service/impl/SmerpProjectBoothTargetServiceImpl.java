/*
 * Reads and writes booth target rows through two mappers. The generated mapper handles single-row
 * insert, update, lookup and the example-based queries and deletes. The extend mapper handles
 * paging, batch insert and update, and the config lookups keyed by parent ids. Most methods build
 * an Example criteria or pass their argument straight through, and the class keeps no state beyond
 * the two injected mappers. Create, modify and remove report whether the mapper's affected-row
 * count was above zero.
 */
package com.melritra.erp.exhibitionArea.project.booth.service.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.page.PageData;
import com.melritra.common.utils.page.PageParam;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTargetExample;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTargetExtend;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothTargetExtendMapper;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothTargetMapper;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTargetService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpProjectBoothTargetServiceImpl implements SmerpProjectBoothTargetService {

    @Autowired
    private SmerpProjectBoothTargetMapper projectBoothTargetMapper;
    
    @Autowired
    private SmerpProjectBoothTargetExtendMapper projectBoothTargetExtendMapper;

    @Override
    public Boolean createProjectBoothTarget(SmerpProjectBoothTarget projectBoothTarget) {
        // A selective insert writes only the non-null properties of the target, so columns left
        // null keep their database defaults; true means at least one row was inserted.
        int insertSelective = projectBoothTargetMapper.insertSelective(projectBoothTarget);
        return insertSelective > 0;
    }

    @Override
    public Boolean modifyProjectBoothTargetById(SmerpProjectBoothTarget projectBoothTarget) {
        // Only non-null properties are written, and the row is matched by the target's id; false
        // means no row had that id.
        int updateCount = projectBoothTargetMapper.updateByPrimaryKeySelective(projectBoothTarget);
        return updateCount > 0;
    }

    @Override
    public SmerpProjectBoothTarget findById(Integer id) {
        // A null id returns null at once instead of running a query.
        if (id == null) {
            return null;
        }
        return projectBoothTargetMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SmerpProjectBoothTarget> findBySmerpProjectBoothTarget(SmerpProjectBoothTarget projectBoothTarget) {
        // Criteria are joined with AND, and each null field is skipped, so a probe with both
        // projectId and hallId null selects every target row; the probe object itself must not be
        // null.
        SmerpProjectBoothTargetExample example = new SmerpProjectBoothTargetExample();
        SmerpProjectBoothTargetExample.Criteria createCriteria = example.createCriteria();
        if (projectBoothTarget.getProjectId() != null) {
            createCriteria.andProjectIdEqualTo(projectBoothTarget.getProjectId());
        }
        if (projectBoothTarget.getHallId() != null) {
            createCriteria.andHallIdEqualTo(projectBoothTarget.getHallId());
        }
        return projectBoothTargetMapper.selectByExample(example);
    }

    @Override
    public PageData<SmerpProjectBoothTargetExtend> selectPageByPageParam(
            SmerpProjectBoothTargetExtend smerpProjectBoothTarget) {
        // The filter object travels inside PageParam together with the page number and size; the
        // total is read back from pageParam only after the mapper query, so this call order must
        // be kept for the page data to be complete.
        PageParam<SmerpProjectBoothTargetExtend> pageParam = new PageParam<>(
                smerpProjectBoothTarget,
                smerpProjectBoothTarget.getPageNum(),
                smerpProjectBoothTarget.getPageSize());
        List<SmerpProjectBoothTargetExtend> list = projectBoothTargetExtendMapper.selectPageByPageParam(pageParam);
        return new PageData<>(pageParam.getPageNo(), pageParam.getPageSize(), pageParam.getDataTotal(), list);

    }

    @Override
    public void batchInsert(List<SmerpProjectBoothTarget> list) {
        // A null or empty list returns without touching the mapper.
        if(CollectionUtils.isEmpty(list)){
         return;   
        }
        projectBoothTargetExtendMapper.batchInsert(list);
    }

    @Override
    public List<SmerpProjectBoothTarget> findTargetsByProjectId(Integer projectId) {
        SmerpProjectBoothTargetExample example = new SmerpProjectBoothTargetExample();
        SmerpProjectBoothTargetExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andProjectIdEqualTo(projectId);
        return projectBoothTargetMapper.selectByExample(example);
    }
    
    @Override
    public List<SmerpProjectBoothTarget> findTargetsByProjectIds(List<Integer> projectIds) {
        SmerpProjectBoothTargetExample example = new SmerpProjectBoothTargetExample();
        SmerpProjectBoothTargetExample.Criteria createCriteria = example.createCriteria();
        // An empty id list returns an empty result instead of building an empty IN clause.
        if (projectIds != null && projectIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Every target whose projectId is in the list is returned in one IN query.
        createCriteria.andProjectIdIn(projectIds);
        return projectBoothTargetMapper.selectByExample(example);
    }

    /**
     * The parent-id lookups below hand the id list unchanged to the extend mapper and return its
     * rows as they come.
     */
    @Override
    public List<SmerpProjectBoothTargetExtend> selectAgreementConfigByParentsId(List<Integer> ids) {
        return projectBoothTargetExtendMapper.selectAgreementConfigByParentsId(ids);
    }

    @Override
    public List<SmerpProjectBoothTargetExtend> selectQuotationConfigByParentsId(List<Integer> ids) {
        return projectBoothTargetExtendMapper.selectQuotationConfigByParentsId(ids);
    }

    @Override
    public List<SmerpProjectBoothTargetExtend> selectSaleBookByParentsId(List<Integer> ids) {
        return projectBoothTargetExtendMapper.selectSaleBookByParentsId(ids);
    }

    @Override
    public List<SmerpProjectBoothTargetExtend> selectPriceConfigByParentsId(List<Integer> ids) {
        // The price config lookup is served by the mapper's selectBoothPriceByParentsId query.
        return projectBoothTargetExtendMapper.selectBoothPriceByParentsId(ids);
    }

    @Override
    public List<SmerpProjectBoothTargetExtend> selectBoothPayRatioByParentsId(List<Integer> ids) {
        return projectBoothTargetExtendMapper.selectBoothPayRatioByParentsId(ids);
    }

    @Override
    public SmerpProjectBoothTarget selectTargetByIdForConfig(Integer id) {
        // Reads through the extend mapper's selectTargetById rather than the generated primary-key
        // select.
        return projectBoothTargetExtendMapper.selectTargetById(id);
    }

    @Override
    public void batchModify(List<SmerpProjectBoothTarget> list) {
        // The list goes to the extend mapper as given; this method has no empty-list guard.
        projectBoothTargetExtendMapper.batchModify(list);
    }

    @Override
    public boolean batchDelete(List<SmerpProjectBoothTarget> list) {
        // Deletes by the targets' own ids in one IN query; true only means a delete was issued,
        // not how many rows it removed. For example, targets with ids 3 and 7 delete where id in
        // (3, 7) and return true even if neither row exists, while an empty list returns false
        // with no query.
        boolean result = false;
        List<Integer> ids = list.stream().map(SmerpProjectBoothTarget::getId)
                                              .collect(Collectors.toList());
        if(ArrayUtil.isNotEmpty(ids)){
            SmerpProjectBoothTargetExample example = new SmerpProjectBoothTargetExample();
            SmerpProjectBoothTargetExample.Criteria createCriteria = example.createCriteria();
            createCriteria.andIdIn(ids);
            projectBoothTargetMapper.deleteByExample(example);
            result = true;
        }
        return result;
    }

    @Override
    public boolean remove(Integer id) {
        // True only when a row with this primary key was deleted.
        return projectBoothTargetMapper.deleteByPrimaryKey(id) > 0;
    }

 

}
