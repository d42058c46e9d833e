/*
 * Spring service that hands agent file operations to the generated mapper. save and update report
 * success when at least one row is affected, and findItemByPage wraps the same model query that
 * findAll runs in PageHelper paging.
 */
package com.melritra.erp.config.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.config.bean.SmerpAgentFile;
import com.melritra.erp.config.bean.SmerpAgentFileExample;
import com.melritra.erp.config.dao.SmerpAgentFileMapper;
import com.melritra.erp.config.service.SmerpAgentFileService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpAgentFileServiceImpl implements SmerpAgentFileService {

    @Autowired
    private SmerpAgentFileMapper agentFileMapper;

    @Override
    public List<SmerpAgentFile> findAll(SmerpAgentFile agentFile) {
        return agentFileMapper.selectByModel(agentFile);
    }

    @Override
    public boolean save(SmerpAgentFile agentFile) {
        int insertSelective = agentFileMapper.insertSelective(agentFile);
        return insertSelective > 0;
    }

    @Override
    public boolean update(SmerpAgentFile agentFile) {
        int insertSelective = agentFileMapper.updateByPrimaryKeySelective(agentFile);
        return insertSelective > 0;
    }

    @Override
    public PageInfo<SmerpAgentFile> findItemByPage(SmerpAgentFile agentFile) {
        // PageHelper.startPage applies only to the next query run on this thread, so no other
        // query may run between it and selectByModel, or that query would be paged instead.
        PageHelper.startPage(agentFile.getPageNum(), agentFile.getPageSize());
        List<SmerpAgentFile> list = agentFileMapper.selectByModel(agentFile);
        PageInfo<SmerpAgentFile> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public void deleteById(Integer id) {
        // Deletes through an id-equals criteria rather than deleteByPrimaryKey, removing every row
        // whose id matches.
        SmerpAgentFileExample example = new SmerpAgentFileExample();
        SmerpAgentFileExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdEqualTo(id);
        agentFileMapper.deleteByExample(example);
    }
}
