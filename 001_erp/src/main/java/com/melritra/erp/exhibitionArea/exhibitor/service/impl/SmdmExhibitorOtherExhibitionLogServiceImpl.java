/*
 * Spring service for an exhibitor's record of other exhibitions, stored through a single mapper.
 * queryList returns only rows whose status is ErpConstant.STATUS_NORMAL and applies each filter
 * field of the probe bean only when it is set. Results are sorted by year, newest first.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorOtherExhibitionLog;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorOtherExhibitionLogExample;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorOtherExhibitionLogMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorOtherExhibitionLogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmdmExhibitorOtherExhibitionLogServiceImpl implements SmdmExhibitorOtherExhibitionLogService {

    @Autowired
    private SmdmExhibitorOtherExhibitionLogMapper mapper;

    @Override
    public Boolean save(SmdmExhibitorOtherExhibitionLog smdmExhibitorOtherExhibitionLog) {
        int count = mapper.insertSelective(smdmExhibitorOtherExhibitionLog);
        return count>0;
    }

    @Override
    public List<SmdmExhibitorOtherExhibitionLog> queryList(SmdmExhibitorOtherExhibitionLog log) {
        SmdmExhibitorOtherExhibitionLogExample example=new SmdmExhibitorOtherExhibitionLogExample();
        SmdmExhibitorOtherExhibitionLogExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        if(StringUtil.isNotBlank(log.getExhibitionName())){
            createCriteria.andExhibitionNameEqualTo(log.getExhibitionName());
        }
        if(log.getNumber()!=null){
            createCriteria.andNumberEqualTo(log.getNumber());
        }
        if(log.getYear()!=null){
            createCriteria.andYearEqualTo(log.getYear());
        }
        if(log.getExhibitorId()!=null){
            createCriteria.andExhibitorIdEqualTo(log.getExhibitorId());
        }
        example.setOrderByClause(" year desc");
        return mapper.selectByExample(example);
    }

    @Override
    public void delete(Integer id) {
        mapper.deleteByPrimaryKey(id);
    }
}
