/*
 * Reads single SmerpBoothSale20200330 records by primary key through its mapper.
 */
package com.melritra.erp.exhibitionArea.project.booth.service.impl;

import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale20200330;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpBoothSale20200330Mapper;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSale20200330Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpBoothSale20200330ServiceImpl implements SmerpBoothSale20200330Service{
    @Autowired
    private SmerpBoothSale20200330Mapper boothSaleMapper;
    /**
     * A null id returns null without querying; otherwise the mapper's primary-key lookup decides
     * the result.
     */
    @Override
    public SmerpBoothSale20200330 findById(Integer id) {
        if(id==null){
            return null;
        }
        return boothSaleMapper.selectByPrimaryKey(id);
    }
}
