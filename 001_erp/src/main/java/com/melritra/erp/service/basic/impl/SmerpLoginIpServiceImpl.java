/*
 * Handles create, update, delete and paged search of IP whitelist entries by delegating each call
 * to SmerpLoginIpMapper. The write methods turn the mapper's affected-row count into a boolean.
 * The search method relies on PageHelper's per-thread paging.
 */
package com.melritra.erp.service.basic.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.bean.ip.SmerpLoginIp;
import com.melritra.erp.dao.ip.SmerpLoginIpMapper;
import com.melritra.erp.service.basic.SmerpLoginIpService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc   ip白名单实现类
 **/
@Service
public class SmerpLoginIpServiceImpl implements SmerpLoginIpService {

    @Autowired
    private SmerpLoginIpMapper mapper;

    @Override
    public Boolean create(SmerpLoginIp smerpLoginIp) {
        int rows = mapper.insertSelective(smerpLoginIp);
        // Zero affected rows, such as a rejected or empty insert, reports false instead of
        // throwing.
        return rows > 0;

    }

    @Override
    public Boolean update(SmerpLoginIp smerpLoginIp) {
        int rows = mapper.updateByPrimaryKeySelective(smerpLoginIp);
        return rows > 0;
    }

    @Override
    public Boolean delete(Integer id) {
        // Deleting an id that does not exist affects 0 rows and returns false.
        int rows = mapper.deleteByPrimaryKey(id);
        return rows > 0;
    }

    @Override
    public PageInfo<SmerpLoginIp> selectPageByPageParam(SmerpLoginIp smerpLoginIp) {
        // PageHelper pages only the next query on this thread, so this call must stay directly
        // before selectByModel.
        PageHelper.startPage(smerpLoginIp.getPageNum(),smerpLoginIp.getPageSize());
        List<SmerpLoginIp> list =  mapper.selectByModel(smerpLoginIp);
        // PageInfo wraps the paged list with totals and page numbers.
        PageInfo<SmerpLoginIp> page = new PageInfo<>(list);
        return page;
    }
}
