/*
 * Reads and writes exhibitor-agent contact rows through one MyBatis mapper, building filtered
 * queries from a generated Example and Criteria pair. Single-row lookups take the first match or
 * return null, and writes turn the affected row count into a boolean. Paging goes through
 * PageHelper, and modifyMainContact and modifyStatus run their writes in a Spring transaction.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentContact;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentContactExample;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorAgentContactMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentContactService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmdmExhibitorAgentContactServiceImpl implements SmdmExhibitorAgentContactService {

    @Autowired
    private SmdmExhibitorAgentContactMapper contactMapper;

    /**
     * The order clause is the bare column name status, so an agent's contacts come back sorted by
     * status in the database's default ascending order.
     */
    @Override
    public List<SmdmExhibitorAgentContact> findListByExhibitorAgentId(Integer exhibitorAgentId) {
        SmdmExhibitorAgentContactExample example = new SmdmExhibitorAgentContactExample();
        SmdmExhibitorAgentContactExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andExhibitorAgentIdEqualTo(exhibitorAgentId);
        example.setOrderByClause("status");
        return contactMapper.selectByExample(example);
    }

    @Override
    public SmdmExhibitorAgentContact findById(Integer id) {
        if (id == null) {
            return null;
        }
        return contactMapper.selectByPrimaryKey(id);
    }

    @Override
    public boolean save(SmdmExhibitorAgentContact smdmExhibitorAgentContact) {
        int insertSelective = contactMapper.insertSelective(smdmExhibitorAgentContact);
        return insertSelective > 0;
    }

    @Override
    public boolean update(SmdmExhibitorAgentContact smdmExhibitorAgentContact) {
        int updateCount = contactMapper.updateByPrimaryKeySelective(smdmExhibitorAgentContact);
        return updateCount > 0;
    }

    @Override
    public PageInfo<SmdmExhibitorAgentContact> findItemByPage(SmdmExhibitorAgentContact contact) {
        // PageHelper.startPage applies to the next MyBatis query on this thread, so the mapper
        // call must follow it directly. PageInfo then reads totals from the returned list, and
        // page number and size come from the filter bean.
        PageHelper.startPage(contact.getPageNum(), contact.getPageSize());
        List<SmdmExhibitorAgentContact> list = contactMapper.selectByModel(contact);
        PageInfo<SmdmExhibitorAgentContact> page = new PageInfo<>(list);
        return page;
    }

    /**
     * Despite the parameter name, exhibitorId is matched against the agent id column, so the
     * result is that agent's contacts other than contactId.
     */
    @Override
    public List<SmdmExhibitorAgentContact> findListByExhibitorIdNotId(Integer exhibitorId, Integer contactId) {
        SmdmExhibitorAgentContactExample example = new SmdmExhibitorAgentContactExample();
        SmdmExhibitorAgentContactExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andExhibitorAgentIdEqualTo(exhibitorId);
        createCriteria.andIdNotEqualTo(contactId);
        return contactMapper.selectByExample(example);
    }

    /**
     * The main contact and each listed contact are updated in one transaction, so a runtime
     * exception on any of them rolls back all. The result reflects only the main contact's update,
     * and list may be empty but not null.
     */
    @Transactional
    @Override
    public boolean modifyMainContact(SmdmExhibitorAgentContact smdmExhibitorAgentContact,
            List<SmdmExhibitorAgentContact> list) {
        int updateCount = contactMapper.updateByPrimaryKeySelective(smdmExhibitorAgentContact);
        for (SmdmExhibitorAgentContact exhibitorContact : list) {
            contactMapper.updateByPrimaryKeySelective(exhibitorContact);
        }
        return updateCount > 0;
    }

    /**
     * Each element gets its own insert call and no transaction is declared here, so a failure part
     * way leaves earlier rows in place unless a caller's transaction covers them.
     */
    @Override
    public void batchInsert(List<SmdmExhibitorAgentContact> list) {
        for (SmdmExhibitorAgentContact exhibitorContact : list) {
            contactMapper.insert(exhibitorContact);
        }
    }

    @Override
    public SmdmExhibitorAgentContact getByEmailAndExhibitorId(String recieverEmail, Integer exhibitorId) {
        SmdmExhibitorAgentContactExample example = new SmdmExhibitorAgentContactExample();
        SmdmExhibitorAgentContactExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andExhibitorAgentIdEqualTo(exhibitorId);
        createCriteria.andEmailEqualTo(recieverEmail);
        List<SmdmExhibitorAgentContact> list = contactMapper.selectByExample(example);
        // With no order clause, the database decides which of several contacts sharing this email
        // comes first.
        if (ArrayUtil.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<SmdmExhibitorAgentContact> findByIds(List<Integer> ids) {
        SmdmExhibitorAgentContactExample example = new SmdmExhibitorAgentContactExample();
        SmdmExhibitorAgentContactExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdIn(ids);
        return contactMapper.selectByExample(example);
    }

    @Override
    public List<SmdmExhibitorAgentContact> listByMobile(String mobile) {
        SmdmExhibitorAgentContactExample example = new SmdmExhibitorAgentContactExample();
        SmdmExhibitorAgentContactExample.Criteria criteria = example.createCriteria();
        criteria.andMobileEqualTo(mobile);
        return contactMapper.selectByExample(example);
    }

    @Transactional
    @Override
    public boolean modifyStatus(Integer contactId, Integer status) {
        // Loads the full row, changes only status and writes it back, all within one transaction.
        SmdmExhibitorAgentContact smdmExhibitorContact = contactMapper.selectByPrimaryKey(contactId);
        smdmExhibitorContact.setStatus(status);
        int i = contactMapper.updateByPrimaryKeySelective(smdmExhibitorContact);
        return i > 0;
    }

    @Override
    public String findMasterEmailByAgentId(Integer agentId) {
        if (agentId == null) {
            return null;
        }
        SmdmExhibitorAgentContactExample example = new SmdmExhibitorAgentContactExample();
        // or() opens one criteria group, so both conditions hold together: rows of this agent
        // whose master flag is true.
        example.or().andExhibitorAgentIdEqualTo(agentId).andMasterEqualTo(true);
        List<SmdmExhibitorAgentContact> list = contactMapper.selectByExample(example);
        if (ArrayUtil.isNotEmpty(list)) {
            return list.get(0).getEmail();
        }
        return null;
    }
}
