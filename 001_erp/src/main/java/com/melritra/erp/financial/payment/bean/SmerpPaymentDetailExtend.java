package com.melritra.erp.financial.payment.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.Date;

@Data
@ApiModel
public class SmerpPaymentDetailExtend extends SmerpPaymentDetail {

    private String searchKey;

    private Date payStartTime;

    private Date payEndTime;

    private Date uploadStartTime;

    private Date uploadEndTime;

    /** Sum of the payments of the company (selectWholeByModel). */
    private Long wholeMoney;

    /** Sum of what is left to claim of them. */
    private Long wholeWaitConfirmMoney;
}
