/*
 * Handles advert detail rows: CRUD, paged search, and the remaining-count stock kept on each row.
 * deleteAdvertCount and addAdvertCount take lists of id-and-total pairs and apply them through
 * addRemainCount as negative or positive deltas. Decrements are all-or-nothing inside one
 * transaction. getADTbySaleContent compares each line's discount price with the row's minimum
 * price and returns 1 or 2.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetail;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExample;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExtend;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpAdvertDetailExtendMapper;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpAdvertDetailMapper;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertDetailService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class SmerpAdvertDetailServiceImpl implements SmerpAdvertDetailService{

    @Autowired
    private SmerpAdvertDetailMapper smerpAdvertDetailMapper;
    @Autowired
    private SmerpAdvertDetailExtendMapper smerpAdvertDetailExtendMapper;

    @Override
    public boolean create(SmerpAdvertDetail smerpAdvertDetail) {
        int i =smerpAdvertDetailMapper.insertSelective(smerpAdvertDetail);
        // True when at least one row was affected, and false when the key matched nothing.
        return i>0?true:false;
    }

    @Override
    public boolean update(SmerpAdvertDetail smerpAdvertDetail) {
        int i = smerpAdvertDetailMapper.updateByPrimaryKeySelective(smerpAdvertDetail);
        return i>0?true:false;
    }

    @Override
    @Transactional
    public boolean deleteById(Integer id) {
        int i = smerpAdvertDetailMapper.deleteByPrimaryKey(id);
        return i>0?true:false;
    }

    @Override
    public SmerpAdvertDetail findById(Integer id) {
        return smerpAdvertDetailMapper.selectByPrimaryKey(id);
    }

    @Override
    public PageInfo<SmerpAdvertDetailExtend> selectPageByPageParam(SmerpAdvertDetailExtend smerpAdvertDetail) {
        // startPage applies only to the next query on this thread, so it must come directly before
        // selectByModel.
        PageHelper.startPage(smerpAdvertDetail.getPageNum(),smerpAdvertDetail.getPageSize());
        List<SmerpAdvertDetailExtend> list = smerpAdvertDetailExtendMapper.selectByModel(smerpAdvertDetail);
        // PageInfo wraps the paged list with the total and page figures.
        PageInfo<SmerpAdvertDetailExtend> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public boolean batchDelete(Integer[] ids) {
        SmerpAdvertDetailExample example = new SmerpAdvertDetailExample();
        SmerpAdvertDetailExample.Criteria criteria = example.createCriteria();
        // A null ids array throws here in Arrays.asList.
        criteria.andIdIn(Arrays.asList(ids));
        int i =smerpAdvertDetailMapper.deleteByExample(example);
        return i>0?true:false;
    }

    @Transactional
    @Override
    public boolean deleteAdvertCount(List<SmerpAdvertDetailExtend> list) {
        boolean flag=true;
        // An empty list returns true without touching any row.
        for(SmerpAdvertDetailExtend smerpAdvertDetail :list){
            Integer id = smerpAdvertDetail.getId();
            Integer total = smerpAdvertDetail.getTotal();
            SmerpAdvertDetail advertDetail = smerpAdvertDetailMapper.selectByPrimaryKey(id);
            // A row that is missing or has a null remainCount fails here on unboxing.
            Integer remainCount = advertDetail.getRemainCount();
            // Because of short-circuiting, the database decrement runs only when the stored count
            // is large enough. With 5 remaining, a total of 3 leaves 2, while a total of 6 fails.
            if(remainCount>=total && smerpAdvertDetailExtendMapper.addRemainCount(id, -total) > 0){
                // taken off in the database while enough remain there, so two sales at once
                // cannot both take the last ones
            }else{
                // not enough remaining: log a stack trace, roll back earlier decrements and report failure
                try{
                    flag=false;
                    throw new Exception();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // This needs an active Spring transaction, which the @Transactional on this method
                // provides when it is called through the proxy. Without one,
                // currentTransactionStatus throws. The break stops processing of later items.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                break;

            }
        }
        return flag;
    }

    /**
     * This method has no transaction, so if one item fails, the increments already applied stay.
     * It returns true whenever no exception is thrown.
     */
    @Override
    public boolean addAdvertCount(List<SmerpAdvertDetailExtend> list) {
        for(SmerpAdvertDetailExtend smerpAdvertDetail :list){
            Integer id = smerpAdvertDetail.getId();
            Integer total = smerpAdvertDetail.getTotal();
            // This increment has no upper bound and no check. A null total throws on unboxing. The
            // count is added in the database, so a sale at the same time is not written over.
            smerpAdvertDetailExtendMapper.addRemainCount(id, total);

        }
        return true;
    }

    @Override
    public Integer getADTbySaleContent(List<SmerpAdvertDetailExtend> details) {
        // Starts at 1 and switches to 2 at the first line priced below its row's minimum. For
        // example, a discount of 80 against a minimum of 100 gives 2, a price equal to the minimum
        // keeps 1, and an empty list gives 1. A null price or minimum throws on unboxing.
        Integer auditDiscountType=1;
        for(SmerpAdvertDetailExtend smerpAdvertDetail :details){
            Integer id = smerpAdvertDetail.getId();
            Integer discountPrice = smerpAdvertDetail.getDiscountPrice();
            SmerpAdvertDetail advertDetail = smerpAdvertDetailMapper.selectByPrimaryKey(id);
            Integer minPrice = advertDetail.getMinPrice();
            if(discountPrice<minPrice){
                auditDiscountType=2;
                break;
            }

        }
        return auditDiscountType;
    }

}
