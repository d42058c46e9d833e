/*
 * Bean for one received payment: serial number, own and payer account numbers and names, pay time,
 * amount and remark. It also holds the amount still waiting for confirmation, a confirm flag,
 * year, status, reason, audit fields and a remark.
 */
package com.melritra.erp.financial.payment.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_payment_detail
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpPaymentDetail extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String serialNo;

    private String selfNo;

    private String selfBusinessName;

    private String payNo;

    private String payBusinessName;

    private Date payTime;

    private Integer payMoney;

    private String payRemark;

    /**
     * Stored as its own value; this class does not derive it from payMoney or keep the two in
     * step.
     */
    private Integer waitConfirmMoney;

    private Integer confirm;

    private Integer year;

    private Integer status;

    private String reason;

    private Integer createById;

    private String createBy;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;

    private String remark;
}
