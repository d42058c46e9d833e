/*
 * Declares the MyBatis mapper for sponsor company rows. It covers count, delete, insert, select
 * and update by integer primary key or by SmerpSponsorBusinessBaseinfoExample criteria, and
 * selectByModel lists rows that match a model record. The write methods return the affected row
 * count from MyBatis.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfo;
import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfoExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpSponsorBusinessBaseinfoMapper {
    int countByExample(SmerpSponsorBusinessBaseinfoExample example);

    int deleteByExample(SmerpSponsorBusinessBaseinfoExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpSponsorBusinessBaseinfo record);

    int insertSelective(SmerpSponsorBusinessBaseinfo record);

    List<SmerpSponsorBusinessBaseinfo> selectByExample(SmerpSponsorBusinessBaseinfoExample example);

    /**
     * Single-row select by id; MyBatis yields null when no row matches.
     */
    SmerpSponsorBusinessBaseinfo selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpSponsorBusinessBaseinfo record,
                                 @Param("example") SmerpSponsorBusinessBaseinfoExample example);

    int updateByExample(@Param("record") SmerpSponsorBusinessBaseinfo record,
                        @Param("example") SmerpSponsorBusinessBaseinfoExample example);

    int updateByPrimaryKeySelective(SmerpSponsorBusinessBaseinfo record);

    int updateByPrimaryKey(SmerpSponsorBusinessBaseinfo record);

    /**
     * 分页集合拓展
     * @param model
     * @return
     */
    List<SmerpSponsorBusinessBaseinfo> selectByModel(SmerpSponsorBusinessBaseinfo model);
}
