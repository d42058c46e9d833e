/*
 * Declares the MyBatis mapper operations for SmerpLoginIp rows. Rows are chosen by Integer primary
 * key, by a SmerpLoginIpExample criteria object or by a sample model. The SQL itself lives in the
 * mapping bound to this interface.
 */
package com.melritra.erp.dao.ip;

import com.melritra.erp.bean.ip.SmerpLoginIp;
import com.melritra.erp.bean.ip.SmerpLoginIpExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpLoginIpMapper {
    int countByExample(SmerpLoginIpExample example);

    int deleteByExample(SmerpLoginIpExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpLoginIp record);

    int insertSelective(SmerpLoginIp record);

    List<SmerpLoginIp> selectByExample(SmerpLoginIpExample example);

    SmerpLoginIp selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpLoginIp record, @Param("example") SmerpLoginIpExample example);

    int updateByExample(@Param("record") SmerpLoginIp record, @Param("example") SmerpLoginIpExample example);

    int updateByPrimaryKeySelective(SmerpLoginIp record);

    int updateByPrimaryKey(SmerpLoginIp record);
    
    List<SmerpLoginIp> selectByModel(SmerpLoginIp model);
}
