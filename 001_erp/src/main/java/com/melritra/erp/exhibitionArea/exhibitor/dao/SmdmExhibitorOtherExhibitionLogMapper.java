/*
 * MyBatis mapper for SmdmExhibitorOtherExhibitionLog rows, addressed either by Integer primary key
 * or by criteria built in a SmdmExhibitorOtherExhibitionLogExample; selectByModel instead takes a
 * whole record as its filter. MyBatis binds each method to the mapped statement with the same id,
 * so a renamed method loses its SQL.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorOtherExhibitionLog;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorOtherExhibitionLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorOtherExhibitionLogMapper {
    int countByExample(SmdmExhibitorOtherExhibitionLogExample example);

    int deleteByExample(SmdmExhibitorOtherExhibitionLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorOtherExhibitionLog record);

    int insertSelective(SmdmExhibitorOtherExhibitionLog record);

    List<SmdmExhibitorOtherExhibitionLog> selectByExample(SmdmExhibitorOtherExhibitionLogExample example);

    SmdmExhibitorOtherExhibitionLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorOtherExhibitionLog record, @Param("example") SmdmExhibitorOtherExhibitionLogExample example);

    int updateByExample(@Param("record") SmdmExhibitorOtherExhibitionLog record, @Param("example") SmdmExhibitorOtherExhibitionLogExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorOtherExhibitionLog record);

    int updateByPrimaryKey(SmdmExhibitorOtherExhibitionLog record);

    List<SmdmExhibitorOtherExhibitionLog> selectByModel(SmdmExhibitorOtherExhibitionLog exhibitionLog);

}
