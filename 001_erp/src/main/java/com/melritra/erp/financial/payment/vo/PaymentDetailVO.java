/*
 * Carries one payment record's details out of the financial payment module, with each field
 * described for Swagger through the ApiModel annotations. It extends BaseVO and holds only fields
 * with plain getters and setters. No method here computes or checks a value, so figures such as
 * paid, unpaid and waiting-to-confirm amounts arrive already worked out by whatever fills the
 * object. Single amounts are Integer and the two totals are Long.
 */
package com.melritra.erp.financial.payment.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class PaymentDetailVO extends BaseVO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "展商名称")
    private String exhibitName;

    @ApiModelProperty(value = "签订合同公司名称")
    private String agreementExhibitName;

    @ApiModelProperty(value = "产品名称")
    private String productName;

    /**
     * Product type codes from the annotation are 1 booth, 2 advertising and 3 meeting room. The
     * setter accepts any Integer, null included, without checking the range.
     */
    @ApiModelProperty(value = "产品类型(1:展位,2:广告,3:会议室)")
    private Integer productType;

    /**
     * Of the amount fields, only waitConfirmMoney names a unit in its annotation (fen, 分). Nothing
     * in this class converts between units, so each amount holds whatever unit its producer used.
     */
    @ApiModelProperty(value = "合同实际金额")
    private Integer agreementAmount;

    @ApiModelProperty(value = "付款公司")
    private String payBusinessName;

    /**
     * Times are kept as String, so their format is whatever the producer writes; nothing here
     * parses or validates them.
     */
    @ApiModelProperty(value = "付款时间")
    private String payTime;

    @ApiModelProperty(value = "付款账号")
    private String payNo;

    @ApiModelProperty(value = "付款金额")
    private Integer payMoney;

    /**
     * Paid and unpaid amounts are stored independently, and no code here keeps them adding up to
     * agreementAmount.
     */
    @ApiModelProperty(value = "已付金额")
    private Integer paidAmount;

    @ApiModelProperty(value = "未付金额")
    private Integer unpaidAmount;

    @ApiModelProperty(value = "确认金额")
    private Integer confirmMoney;

    @ApiModelProperty(value = "确认时间")
    private String confirmTime;

    @ApiModelProperty(value = "上传时间")
    private String createTime;

    @ApiModelProperty(value = "流水号")
    private String serialNo;

    @ApiModelProperty(value = "主办方账号")
    private String selfNo;

    @ApiModelProperty(value = "主办方账户名")
    private String selfBusinessName;

    /**
     * This is the one single amount whose annotation states the unit as fen (分).
     */
    @ApiModelProperty(value = "待确认金额(单位:分)")
    private Integer waitConfirmMoney;

    /**
     * Confirm status codes are 1 waiting, 2 confirmed and 5 rolled back. Codes 3 and 4 have no
     * listed meaning, and any value is accepted.
     */
    @ApiModelProperty(value = "确认状态(1:待确认,2:已确认,5:回滚)")
    private Integer confirm;

    @ApiModelProperty(value = "付款备注")
    private String payRemark;

    /**
     * Record status is 1 for valid and -1 for voided.
     */
    @ApiModelProperty(value = "状态(1:有效,-1:作废)")
    private Integer status;

    /**
     * The totals are Long while single amounts are Integer, so a total can hold more than
     * Integer.MAX_VALUE (2,147,483,647). A sum of Integer amounts must be widened to long before
     * adding, or it wraps before it is stored here.
     */
    @ApiModelProperty(value = "总金额")
    private Long wholeMoney;

    @ApiModelProperty(value = "总剩余金额")
    private Long wholeWaitConfirmMoney;

    public String getAgreementExhibitName() {
        return agreementExhibitName;
    }

    public void setAgreementExhibitName(String agreementExhibitName) {
        this.agreementExhibitName = agreementExhibitName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPayBusinessName() {
        return payBusinessName;
    }

    public void setPayBusinessName(String payBusinessName) {
        this.payBusinessName = payBusinessName;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public Integer getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Integer payMoney) {
        this.payMoney = payMoney;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSelfNo() {
        return selfNo;
    }

    public void setSelfNo(String selfNo) {
        this.selfNo = selfNo;
    }

    public String getSelfBusinessName() {
        return selfBusinessName;
    }

    public void setSelfBusinessName(String selfBusinessName) {
        this.selfBusinessName = selfBusinessName;
    }

    public Integer getWaitConfirmMoney() {
        return waitConfirmMoney;
    }

    public void setWaitConfirmMoney(Integer waitConfirmMoney) {
        this.waitConfirmMoney = waitConfirmMoney;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getConfirm() {
        return confirm;
    }

    public void setConfirm(Integer confirm) {
        this.confirm = confirm;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public Integer getConfirmMoney() {
        return confirmMoney;
    }

    public void setConfirmMoney(Integer confirmMoney) {
        this.confirmMoney = confirmMoney;
    }

    public String getExhibitName() {
        return exhibitName;
    }

    public void setExhibitName(String exhibitName) {
        this.exhibitName = exhibitName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getAgreementAmount() {
        return agreementAmount;
    }

    public void setAgreementAmount(Integer agreementAmount) {
        this.agreementAmount = agreementAmount;
    }

    public Integer getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Integer paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Integer getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(Integer unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public Long getWholeMoney() {
        return wholeMoney;
    }

    public void setWholeMoney(Long wholeMoney) {
        this.wholeMoney = wholeMoney;
    }

    public Long getWholeWaitConfirmMoney() {
        return wholeWaitConfirmMoney;
    }

    public void setWholeWaitConfirmMoney(Long wholeWaitConfirmMoney) {
        this.wholeWaitConfirmMoney = wholeWaitConfirmMoney;
    }
}
