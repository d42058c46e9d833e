/*
 * Holds aggregate order figures as a mutable bean with plain getters and setters: total contract
 * amount, total paid, total unpaid and total contract area. The amount totals are Long, wider than
 * the Integer per-order amounts in OrderVO, while the area total is an Integer. Nothing here
 * computes or checks the totals.
 */
package com.melritra.erp.exhibitionArea.order.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

public class OrderWholeAmountVO extends BaseVO {

    @ApiModelProperty("合同实际总金额")
    private Long wholeAgreementAmount;

    @ApiModelProperty("已付总金额")
    private Long wholePaidAmount;

    @ApiModelProperty("未付总金额")
    private Long wholeUnpaidAmount;

    /**
     * Unlike the Double booth areas in OrderVO, this total is a whole number, so any fractional
     * part must be dropped or rounded before it is set.
     */
    @ApiModelProperty("合同总面积")
    private Integer wholeAgreementArea;

    public Integer getWholeAgreementArea() {
        return wholeAgreementArea;
    }

    public void setWholeAgreementArea(Integer wholeAgreementArea) {
        this.wholeAgreementArea = wholeAgreementArea;
    }

    public Long getWholeAgreementAmount() {
        return wholeAgreementAmount;
    }

    public void setWholeAgreementAmount(Long wholeAgreementAmount) {
        this.wholeAgreementAmount = wholeAgreementAmount;
    }

    public Long getWholePaidAmount() {
        return wholePaidAmount;
    }

    public void setWholePaidAmount(Long wholePaidAmount) {
        this.wholePaidAmount = wholePaidAmount;
    }

    public Long getWholeUnpaidAmount() {
        return wholeUnpaidAmount;
    }

    public void setWholeUnpaidAmount(Long wholeUnpaidAmount) {
        this.wholeUnpaidAmount = wholeUnpaidAmount;
    }
}
