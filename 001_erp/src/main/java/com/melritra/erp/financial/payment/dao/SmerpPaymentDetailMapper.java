package com.melritra.erp.financial.payment.dao;

import com.melritra.erp.financial.payment.bean.SmerpPaymentDetail;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generated single-table CRUD mapper for payment details. An empty example passed to
 * deleteByExample or updateByExample affects the whole table.
 */
public interface SmerpPaymentDetailMapper {
    /**
     * countByExample 根据实体类条件统计总数
     *
     * @param example
     * @return int
     */
    int countByExample(SmerpPaymentDetailExample example);

    /**
     * deleteByExample 根据实体类条件删除
     *
     * @param example
     * @return int
     */
    int deleteByExample(SmerpPaymentDetailExample example);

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
    int insert(SmerpPaymentDetail record);

    /**
     * insertSelective 选择插入
     *
     * @param record
     * @return int
     */
    int insertSelective(SmerpPaymentDetail record);

    /**
     * selectByExample 不联查的基础查询列表
     *
     * @param example
     * @return List<SmerpPaymentDetail>
     */
    List<SmerpPaymentDetail> selectByExample(SmerpPaymentDetailExample example);

    /**
     * selectByPrimaryKey 不联查的根据主键查询
     *
     * @param id
     * @return SmerpPaymentDetail
     */
    SmerpPaymentDetail selectByPrimaryKey(Integer id);

    /**
     * updateByExampleSelective 根据传入的实体类对象的非空属性更新
     *
     * @param record
     * @param example
     * @return int
     */
    int updateByExampleSelective(@Param("record") SmerpPaymentDetail record, @Param("example") SmerpPaymentDetailExample example);

    /**
     * updateByExample 根据传入实体类对象更新
     *
     * @param record
     * @param example
     * @return int
     */
    int updateByExample(@Param("record") SmerpPaymentDetail record, @Param("example") SmerpPaymentDetailExample example);

    /**
     * updateByPrimaryKeySelective 根据传入对象的非空属性和主键更新
     *
     * @param record
     * @return int
     */
    int updateByPrimaryKeySelective(SmerpPaymentDetail record);

    /**
     * updateByPrimaryKey 根据传入对象属性和主键更新
     *
     * @param record
     * @return int
     */
    int updateByPrimaryKey(SmerpPaymentDetail record);
}
