/*
 * Response object for one row of a daily booth-sales detail listing, holding names, location,
 * booth kind and areas, creator, contract time and four money amounts. Plain getters and setters
 * carry the values, except the contract time. That value is stored as a Date but read back as a
 * string formatted by DateUtil.toDate, so serializers see text rather than a Date.
 */
package com.melritra.erp.statistics.booth.vo;

import com.melritra.common.utils.DateUtil;
import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class BoothDayStatisticsDetailVO extends BaseVO {

    @ApiModelProperty("展商名称")
    private String exhibitorName;

    @ApiModelProperty("签订合同展商名")
    private String agreementExhibitName;

    @ApiModelProperty("展馆")
    private String hall;

    @ApiModelProperty("展位号")
    private String booth;

    /**
     * Per its API description, 1 marks a standard booth and 2 a bare-space booth; no other values
     * are rejected here.
     */
    @ApiModelProperty("展位类型(1:标摊,2:光地)")
    private Integer boothType;

    /**
     * Both areas are in square metres and are held as given; nothing here adds the free area to
     * the booth area.
     */
    @ApiModelProperty("展位面积(单位:平方米)")
    private Double boothArea;

    @ApiModelProperty("赠送面积(单位:平方米)")
    private Double boothGiveArea;

    /**
     * Held in this class and returned by getCreateBy; unlike the other fields it carries no API
     * description.
     */
    private String createBy;

    @ApiModelProperty("出合同时间")
    private Date createAgreementTime;

    @ApiModelProperty("原价")
    private Integer amount;

    @ApiModelProperty("实际金额")
    private Integer actualAmount;

    @ApiModelProperty("已付金额")
    private Integer paidAmount;

    /**
     * All amounts are whole-number Integers; the unpaid amount is set on its own and is not
     * computed from actualAmount minus paidAmount in this class.
     */
    @ApiModelProperty("未付金额")
    private Integer unpaidAmount;

    public String getExhibitorName() {
        return exhibitorName;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public String getAgreementExhibitName() {
        return agreementExhibitName;
    }

    public void setAgreementExhibitName(String agreementExhibitName) {
        this.agreementExhibitName = agreementExhibitName;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getBooth() {
        return booth;
    }

    public void setBooth(String booth) {
        this.booth = booth;
    }

    public Integer getBoothType() {
        return boothType;
    }

    public void setBoothType(Integer boothType) {
        this.boothType = boothType;
    }

    public Double getBoothArea() {
        return boothArea;
    }

    public void setBoothArea(Double boothArea) {
        this.boothArea = boothArea;
    }

    public Double getBoothGiveArea() {
        return boothGiveArea;
    }

    public void setBoothGiveArea(Double boothGiveArea) {
        this.boothGiveArea = boothGiveArea;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * Overrides the BaseVO setter so the value lands in this class's own createBy field, which
     * getCreateBy reads.
     */
    @Override
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Return type differs from the Date setter: the value is formatted on every read, and the
     * stored Date itself cannot be read back through this getter.
     */
    public String getCreateAgreementTime() {
        return DateUtil.toDate(createAgreementTime);
    }

    public void setCreateAgreementTime(Date createAgreementTime) {
        this.createAgreementTime = createAgreementTime;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(Integer actualAmount) {
        this.actualAmount = actualAmount;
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
}
