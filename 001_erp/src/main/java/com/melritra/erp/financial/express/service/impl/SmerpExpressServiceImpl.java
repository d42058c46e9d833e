/*
 * Implements the express service on two mappers: the base mapper handles insert, primary-key
 * lookup and selective update, and the extend mapper handles filtered lists. Searches are always
 * limited to normal-status rows.
 */
package com.melritra.erp.financial.express.service.impl;

import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.financial.express.bean.SmerpExpress;
import com.melritra.erp.financial.express.bean.SmerpExpressExtend;
import com.melritra.erp.financial.express.dao.SmerpExpressExtendMapper;
import com.melritra.erp.financial.express.dao.SmerpExpressMapper;
import com.melritra.erp.financial.express.service.SmerpExpressService;
import com.melritra.erp.utils.ObjectUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpExpressServiceImpl implements SmerpExpressService {
    @Autowired
    private SmerpExpressMapper expressMapper;
    @Autowired
    private SmerpExpressExtendMapper expressExtendMapper;

    @Override
    public void create(SmerpExpress express) {
        expressMapper.insertSelective(express);
    }

    @Override
    public List<SmerpExpressExtend> findByModel(SmerpExpressExtend express) {
        // A null filter returns null instead of an empty list, so callers must check for null.
        if(ObjectUtils.isNull(express)){
            return null;
        }
        // Overwrites the caller's status field with the normal constant, so a search for any other
        // status still returns normal rows, and the passed object stays changed afterwards.
        express.setStatus(ErpConstant.STATUS_NORMAL);
        return expressExtendMapper.selectByModel(express);
    }

    @Override
    public boolean modify(SmerpExpress express) {
        // Any count above zero counts as success, and zero means no row had the given id.
        int i = expressMapper.updateByPrimaryKeySelective(express);
        return i > 0;
    }

    @Override
    public SmerpExpress findById(Integer id) {
        // Hands the id straight to the mapper, and the controller reads the result without a null
        // check.
        return expressMapper.selectByPrimaryKey(id);
    }
}
