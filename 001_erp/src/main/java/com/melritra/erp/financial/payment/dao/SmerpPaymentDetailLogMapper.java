package com.melritra.erp.financial.payment.dao;

import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLog;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generated single-table CRUD mapper for payment detail logs. The Example methods build their
 * WHERE clause from the criteria set on the example, so an example with no criteria matches every
 * row.
 */
public interface SmerpPaymentDetailLogMapper {
    /**
     * countByExample 根据实体类条件统计总数
     *
     * @param example
     * @return int
     */
    int countByExample(SmerpPaymentDetailLogExample example);

    /**
     * deleteByExample 根据实体类条件删除
     *
     * @param example
     * @return int
     */
    int deleteByExample(SmerpPaymentDetailLogExample example);

    /**
     * deleteByPrimaryKey 根据主键删除
     *
     * @param id
     * @return int
     */
    int deleteByPrimaryKey(Integer id);

    /**
     * insert 插入
     *
     * @param record
     * @return int
     */
    int insert(SmerpPaymentDetailLog record);

    /**
     * insertSelective 选择插入
     *
     * @param record
     * @return int
     */
    int insertSelective(SmerpPaymentDetailLog record);

    /**
     * selectByExample 不联查的基础查询列表
     *
     * @param example
     * @return List<SmerpPaymentDetailLog>
     */
    List<SmerpPaymentDetailLog> selectByExample(SmerpPaymentDetailLogExample example);

    /**
     * selectByPrimaryKey 不联查的根据主键查询
     *
     * @param id
     * @return SmerpPaymentDetailLog
     */
    SmerpPaymentDetailLog selectByPrimaryKey(Integer id);

    /**
     * updateByExampleSelective 根据传入的实体类对象的非空属性更新
     *
     * @param record
     * @param example
     * @return int
     */
    int updateByExampleSelective(@Param("record") SmerpPaymentDetailLog record, @Param("example") SmerpPaymentDetailLogExample example);

    /**
     * updateByExample 根据传入实体类对象更新
     *
     * @param record
     * @param example
     * @return int
     */
    int updateByExample(@Param("record") SmerpPaymentDetailLog record, @Param("example") SmerpPaymentDetailLogExample example);

    /**
     * updateByPrimaryKeySelective 根据传入对象的非空属性和主键更新
     *
     * @param record
     * @return int
     */
    int updateByPrimaryKeySelective(SmerpPaymentDetailLog record);

    /**
     * updateByPrimaryKey 根据传入对象属性和主键更新
     *
     * @param record
     * @return int
     */
    int updateByPrimaryKey(SmerpPaymentDetailLog record);
}
