/*
 * Spring service that stores and lists exhibitor score rows through SmdmExhibitorScoreMapper. save
 * writes a row and queryList returns all rows for one exhibitor.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorScore;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorScoreExample;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorScoreMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorScoreService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmdmExhibitorScoreServiceImpl implements SmdmExhibitorScoreService {

    @Autowired
    private SmdmExhibitorScoreMapper smdmExhibitorScoreMapper;

    @Override
    public Boolean save(SmdmExhibitorScore smdmExhibitorScore) {
        int count = smdmExhibitorScoreMapper.insert(smdmExhibitorScore);
        return count > 0;
    }

    @Override
    public List<SmdmExhibitorScore> queryList(Integer exhibitorId) {
        SmdmExhibitorScoreExample example = new SmdmExhibitorScoreExample();
        SmdmExhibitorScoreExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andExhibitorIdEqualTo(exhibitorId);
        return smdmExhibitorScoreMapper.selectByExample(example);
    }
}
