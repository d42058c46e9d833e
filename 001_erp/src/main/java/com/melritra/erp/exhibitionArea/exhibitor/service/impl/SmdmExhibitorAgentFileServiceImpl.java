/*
 * Manages exhibitor-agent file records through a base mapper and an extended mapper that serves
 * the approval-list queries, and links each new file back to its agent. Saving inserts the file,
 * then stores the new file id on the agent record through the agent service, both in one
 * transaction. Paged lists use PageHelper, and the advert count is delegated to the advert sale
 * service.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgent;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentFile;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentFileExample;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentFileExtend;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorAgentFileExtendMapper;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorAgentFileMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentFileService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmdmExhibitorAgentFileServiceImpl implements SmdmExhibitorAgentFileService {

    @Autowired
    private SmdmExhibitorAgentFileMapper agentFileMapper;
    @Autowired
    private SmdmExhibitorAgentFileExtendMapper agentFileExtendMapper;
    @Autowired
    private SmdmExhibitorAgentService agentService;

    @Autowired
    private SmerpAdvertSaleService smerpAdvertSaleService;

    @Override
    public PageInfo<SmdmExhibitorAgentFile> findItemByPage(SmdmExhibitorAgentFile agentFile) {
        PageHelper.startPage(agentFile.getPageNum(), agentFile.getPageSize());
        List<SmdmExhibitorAgentFile> list = agentFileMapper.selectByModel(agentFile);
        PageInfo<SmdmExhibitorAgentFile> page = new PageInfo<>(list);
        return page;
    }

    @Transactional
    @Override
    public boolean save(SmdmExhibitorAgentFile smdmExhibitorAgentFile) {
        int i = agentFileMapper.insertSelective(smdmExhibitorAgentFile);
        // The agent's file link is read from the bean's id after the insert, so the mapper insert
        // must write the generated key back onto the bean before this point.
        Integer exhibitorAgentId = smdmExhibitorAgentFile.getExhibitorAgentId();
        SmdmExhibitorAgent smdmExhibitorAgent = agentService.findById(exhibitorAgentId);
        // A missing agent is not an error: the file stays inserted and the result depends only on
        // the insert count.
        if (smdmExhibitorAgent != null) {
            smdmExhibitorAgent.setExhibitorAgentFileId(smdmExhibitorAgentFile.getId());
            agentService.update(smdmExhibitorAgent);
        }
        return i > 0;
    }

    @Override
    public boolean update(SmdmExhibitorAgentFile smdmExhibitorAgentFile) {
        int i = agentFileMapper.updateByPrimaryKeySelective(smdmExhibitorAgentFile);
        return i > 0;
    }

    @Override
    public boolean updateByExhibitorAgentId(SmdmExhibitorAgentFile smdmExhibitorAgentFile) {
        SmdmExhibitorAgentFileExample example = new SmdmExhibitorAgentFileExample();
        SmdmExhibitorAgentFileExample.Criteria criteria = example.createCriteria();
        // Updates every file row whose agent id equals the bean's agent id, not a row chosen by
        // primary key, so true means at least one row of that agent changed.
        criteria.andExhibitorAgentIdEqualTo(smdmExhibitorAgentFile.getExhibitorAgentId());
        int i = agentFileMapper.updateByExampleSelective(smdmExhibitorAgentFile, example);
        return i > 0;
    }

    @Override
    public PageInfo<SmdmExhibitorAgentFileExtend> ownApprovalAgentFileList(
            SmdmExhibitorAgentFileExtend smdmExhibitorAgentFile) {
        // startPage must come right before the mapper call, because PageHelper applies it only to
        // the next query on this thread.
        PageHelper.startPage(smdmExhibitorAgentFile.getPageNum(), smdmExhibitorAgentFile.getPageSize());
        List<SmdmExhibitorAgentFileExtend> list = agentFileExtendMapper.ownApprovalAgentFileList(smdmExhibitorAgentFile);
        PageInfo<SmdmExhibitorAgentFileExtend> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmdmExhibitorAgentFileExtend> approvalAgentDetailBooth(Integer exhibitorAgentId) {
        return agentFileExtendMapper.approvalAgentDetailBooth(exhibitorAgentId);
    }

    @Override
    public SmdmExhibitorAgentFile findById(Integer exhibitorAgentFileId) {
        return agentFileMapper.selectByPrimaryKey(exhibitorAgentFileId);
    }

    @Override
    public List<SmdmExhibitorAgentFileExtend> approvalAgentDetailAdvert(Integer exhibitorAgentId) {
        return agentFileExtendMapper.approvalAgentDetailAdvert(exhibitorAgentId);
    }

    /**
     * The advert count comes from the advert sale service, not from this module's mappers.
     */
    @Override
    public Integer findAdvertCountByAgentFileId(Integer id) {
        return smerpAdvertSaleService.findAdvertCountByAgentFileId(id);
    }
}
