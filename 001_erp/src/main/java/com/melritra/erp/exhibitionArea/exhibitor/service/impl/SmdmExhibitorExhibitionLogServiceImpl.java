/*
 * Spring service that keeps one exhibition-participation log for an exhibitor, keyed by exhibitor
 * id, exhibition number and year. findItemByPage pages an extended view through a separate mapper.
 * saveOrUpdate is the write path that ties these together: it looks up the exhibit to copy its
 * current name into the log, then updates the matching log rows or inserts a new one. Audit fields
 * are filled by SupplementBasicUtil from the caller's UserSession.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorExhibitionLog;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorExhibitionLogExample;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorExhibitionLogExtend;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorExhibitionLogExtendMapper;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorExhibitionLogMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorExhibitionLogService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmdmExhibitorExhibitionLogServiceImpl implements SmdmExhibitorExhibitionLogService {

    @Autowired
    private SmdmExhibitorExhibitionLogMapper exhibitorExhibitionLogMapper;

    @Autowired
    private SmdmExhibitorExhibitionLogExtendMapper exhibitorExhibitionLogExtendMapper;

    @Autowired
    private SmerpExhibitService smerpExhibitService;

    @Override
    public PageInfo<SmdmExhibitorExhibitionLogExtend> findItemByPage(SmdmExhibitorExhibitionLogExtend smdmExhibitorExhibitionLog) {
        PageHelper.startPage(smdmExhibitorExhibitionLog.getPageNum(), smdmExhibitorExhibitionLog.getPageSize());
        List<SmdmExhibitorExhibitionLogExtend> list = exhibitorExhibitionLogExtendMapper.selectByModel(smdmExhibitorExhibitionLog);
        PageInfo<SmdmExhibitorExhibitionLogExtend> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmdmExhibitorExhibitionLog> queryByNameAndYear(SmdmExhibitorExhibitionLog smdmExhibitorExhibitionLog) {
        SmdmExhibitorExhibitionLogExample example = new SmdmExhibitorExhibitionLogExample();
        SmdmExhibitorExhibitionLogExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorIdEqualTo(smdmExhibitorExhibitionLog.getExhibitorId());
        criteria.andExhibitionNameEqualTo(smdmExhibitorExhibitionLog.getExhibitionName());
        criteria.andYearEqualTo(smdmExhibitorExhibitionLog.getYear());
        criteria.andNumberEqualTo(smdmExhibitorExhibitionLog.getNumber());
        return exhibitorExhibitionLogMapper.selectByExample(example);
    }

    @Override
    public Boolean save(SmdmExhibitorExhibitionLog smdmExhibitorExhibitionLog) {
        int count = exhibitorExhibitionLogMapper.insertSelective(smdmExhibitorExhibitionLog);
        return count > 0;
    }

    @Override
    public Boolean update(SmdmExhibitorExhibitionLog smdmExhibitorExhibitionLog) {
        int count = exhibitorExhibitionLogMapper.updateByPrimaryKeySelective(smdmExhibitorExhibitionLog);
        return count > 0;
    }

    @Override
    public void saveOrUpdate(Integer exhibitorId, Integer exhibitId, Integer number, Integer year, Integer exhibitorStatus, UserSession userSession) {

        // The exhibit is loaded before branching because both the update and insert paths copy its
        // name.
        SmerpExhibit smerpExhibit = smerpExhibitService.findById(exhibitId);

        SmdmExhibitorExhibitionLogExample example = new SmdmExhibitorExhibitionLogExample();
        SmdmExhibitorExhibitionLogExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorIdEqualTo(exhibitorId);
        criteria.andNumberEqualTo(number);
        criteria.andYearEqualTo(year);
        List<SmdmExhibitorExhibitionLog> list = exhibitorExhibitionLogMapper.selectByExample(example);
        if (ArrayUtil.isNotEmpty(list)) {
            for (SmdmExhibitorExhibitionLog smdmExhibitorExhibitionLog : list) {
                smdmExhibitorExhibitionLog.setExhibitionName(smerpExhibit.getName());
                smdmExhibitorExhibitionLog.setExhibitionStatus(exhibitorStatus);
                // Existing rows only get last-update audit fields; the creation fields set when
                // they were inserted are kept.
                SupplementBasicUtil.supplementLastUpdate(smdmExhibitorExhibitionLog, userSession);
                exhibitorExhibitionLogMapper.updateByPrimaryKeySelective(smdmExhibitorExhibitionLog);
            }
        } else {
            SmdmExhibitorExhibitionLog smdmExhibitorExhibitionLog = new SmdmExhibitorExhibitionLog();
            smdmExhibitorExhibitionLog.setExhibitorId(exhibitorId);
            smdmExhibitorExhibitionLog.setExhibitionStatus(exhibitorStatus);
            smdmExhibitorExhibitionLog.setExhibitionName(smerpExhibit.getName());
            smdmExhibitorExhibitionLog.setNumber(number);
            smdmExhibitorExhibitionLog.setYear(year);
            // New rows get the full set of basic audit fields from the session, unlike the update
            // branch.
            SupplementBasicUtil.supplementBasic(smdmExhibitorExhibitionLog, userSession);
            exhibitorExhibitionLogMapper.insertSelective(smdmExhibitorExhibitionLog);
        }

    }
}
