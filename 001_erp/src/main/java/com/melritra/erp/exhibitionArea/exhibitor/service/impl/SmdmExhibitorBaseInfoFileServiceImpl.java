/*
 * Stores, deletes and lists exhibitor base info file records through one mapper, and finds records
 * by file name. Save uses a full insert, and both save and delete report whether any row was
 * affected.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.melritra.common.utils.StringUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoFile;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoFileExample;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorBaseinfoFileMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoFileService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmdmExhibitorBaseInfoFileServiceImpl implements SmdmExhibitorBaseInfoFileService {
    @Autowired
    private SmdmExhibitorBaseinfoFileMapper mapper;

    @Override
    public Boolean save(SmdmExhibitorBaseinfoFile smdmExhibitorBaseinfoFile) {
        int i = mapper.insert(smdmExhibitorBaseinfoFile);
        return i > 0;
    }

    @Override
    public Boolean delete(Integer id) {
        int i = mapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    @Override
    public List<SmdmExhibitorBaseinfoFile> queryList(Integer exhibitorId) {
        SmdmExhibitorBaseinfoFileExample example = new SmdmExhibitorBaseinfoFileExample();
        // or() adds one criteria group, so the list holds every file of this exhibitor.
        example.or().andExhibitorIdEqualTo(exhibitorId);
        return mapper.selectByExample(example);
    }

    @Override
    public List<SmdmExhibitorBaseinfoFile> findListByFileName(String fileName, Integer id) {
        SmdmExhibitorBaseinfoFileExample example = new SmdmExhibitorBaseinfoFileExample();
        SmdmExhibitorBaseinfoFileExample.Criteria createCriteria = example.createCriteria();
        // Each condition is added only when given: a blank name adds no name filter, and a
        // non-null id leaves that record out. Passing a record's own id therefore returns only
        // other records with its name, and the match is not limited to one exhibitor.
        if (StringUtil.isNotBlank(fileName)) {
            createCriteria.andFileNameEqualTo(fileName);
        }
        if (id != null) {
            createCriteria.andIdNotEqualTo(id);
        }
        return mapper.selectByExample(example);
    }
}
