/*
 * Serves exhibitor-agent records: a plain mapper handles lookup by id, insert, update and filtered
 * listing, while an extended mapper backs the paged list and the approval list. Writes report
 * success as a boolean taken from the affected row count.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgent;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentExample;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentExtend;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorAgentExtendMapper;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorAgentMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmdmExhibitorAgentServiceImpl implements SmdmExhibitorAgentService {

    @Autowired
    private SmdmExhibitorAgentMapper agentMapper;

    @Autowired
    private SmdmExhibitorAgentExtendMapper agentExtendMapper;

    @Override
    public List<SmdmExhibitorAgent> findAll(SmdmExhibitorAgent agent) {
        // A null filter lists agents with no example at all. A non-null filter with a blank
        // business name builds an example with no conditions.
        if (agent == null) {
            return agentMapper.selectByExample(null);
        }
        SmdmExhibitorAgentExample example = new SmdmExhibitorAgentExample();
        SmdmExhibitorAgentExample.Criteria createCriteria = example.createCriteria();
        if (StringUtil.isNotBlank(agent.getBusinessName())) {
            // The name is passed to the like condition as given; this method adds no wildcards
            // around it.
            createCriteria.andBusinessNameLike(agent.getBusinessName());
        }
        return agentMapper.selectByExample(example);
    }

    @Override
    public SmdmExhibitorAgent findById(Integer id) {
        if (id == null) {
            return null;
        }
        return agentMapper.selectByPrimaryKey(id);
    }

    @Override
    public boolean save(SmdmExhibitorAgent agent) {
        int insertSelective = agentMapper.insertSelective(agent);
        return insertSelective > 0;
    }

    @Override
    public boolean update(SmdmExhibitorAgent agent) {
        int updateCount = agentMapper.updateByPrimaryKeySelective(agent);
        return updateCount > 0;
    }

    @Override
    public PageInfo<SmdmExhibitorAgentExtend> findItemByPage(SmdmExhibitorAgentExtend agent) {
        // Paging is bound to the next mapper query on this thread, so nothing may run between
        // startPage and selectByModel.
        PageHelper.startPage(agent.getPageNum(), agent.getPageSize());
        List<SmdmExhibitorAgentExtend> list = agentExtendMapper.selectByModel(agent);
        PageInfo<SmdmExhibitorAgentExtend> page = new PageInfo<>(list);
        return page;
    }

    /**
     * Takes no parameters and sets no paging, so it returns the extended mapper's full approval
     * list.
     */
    @Override
    public List<SmdmExhibitorAgentExtend> agentApproveAll() {
        return agentExtendMapper.agentApproveAll();
    }

}
