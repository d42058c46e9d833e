/*
 * Declares the MyBatis statements for advert quotation records, addressed by primary key or
 * through SmerpAdvertQuotationExample criteria. It also offers selectByModel for lookups from a
 * filled-in quotation object.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertQuotation;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertQuotationExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAdvertQuotationMapper {
    int countByExample(SmerpAdvertQuotationExample example);

    int deleteByExample(SmerpAdvertQuotationExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAdvertQuotation record);

    int insertSelective(SmerpAdvertQuotation record);

    List<SmerpAdvertQuotation> selectByExample(SmerpAdvertQuotationExample example);

    SmerpAdvertQuotation selectByPrimaryKey(Integer id);

    /**
     * Both updateByExample forms bind the new values as record and the criteria as example.
     */
    int updateByExampleSelective(@Param("record") SmerpAdvertQuotation record, @Param("example") SmerpAdvertQuotationExample example);

    int updateByExample(@Param("record") SmerpAdvertQuotation record, @Param("example") SmerpAdvertQuotationExample example);

    int updateByPrimaryKeySelective(SmerpAdvertQuotation record);

    int updateByPrimaryKey(SmerpAdvertQuotation record);
    
    /**
     * Unlike the criteria methods, this uses the quotation object itself as the filter, which the
     * mapped SQL reads.
     */
    List<SmerpAdvertQuotation> selectByModel(SmerpAdvertQuotation quotation);
}
