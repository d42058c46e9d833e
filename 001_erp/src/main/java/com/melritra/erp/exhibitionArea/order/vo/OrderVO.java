/*
 * Holds one exhibition order as a mutable bean: identifiers, contract money figures, document
 * URLs, invoice and status codes, booth areas, and nested booth, advert, meeting and user objects.
 * Every field is private and reached only through a plain getter and setter pair. No setter
 * checks, converts or derives anything, so any consistency between fields rests with the code that
 * fills the object, such as the three amount fields or the product type against which nested sale
 * object is set.
 */
package com.melritra.erp.exhibitionArea.order.vo;

import com.melritra.common.vo.BaseVO;
import com.melritra.erp.basic.vo.UserVO;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertSaleVO;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothSaleVO;
import com.melritra.erp.exhibitionArea.project.meeting.vo.MeetingSaleVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class OrderVO extends BaseVO {

    /**
     * 主键
     */
    @ApiModelProperty("id")
    private Integer id;

    /**
     * 订单编号
     */
    @ApiModelProperty("订单编号")
    private String orderNo;

    /**
     * 销售id
     */
    @ApiModelProperty("销售id")
    private Integer saleId;

    /**
     * 任务id
     */
    @ApiModelProperty("任务id")
    private Integer taskId;

    /**
     * 展商id
     */
    @ApiModelProperty("展商id")
    private Integer exhibitorId;

    /**
     * 展商名称
     */
    @ApiModelProperty("展商名称")
    private String exhibitorName;

    /**
     * 展商签订合同名称
     */
    @ApiModelProperty("展商签订合同名称")
    private String agreementExhibitName;
    /**
     * 产品名称
     */
    @ApiModelProperty("产品名称")
    private String productName;

    /**
     * 产品类型(1:展位,2:广告,3:会议室)
     */
    @ApiModelProperty("产品类型(1:展位,2:广告,3:会议室)")
    private Integer productType;

    /**
     * 合同实际金额
     */
    @ApiModelProperty("合同实际金额")
    private Integer agreementAmount;

    /**
     * 已付金额
     */
    @ApiModelProperty("已付金额")
    private Integer paidAmount;

    /**
     * 未付金额
     */
    @ApiModelProperty("未付金额")
    private Integer unpaidAmount;

    /**
     * 业务状态
     */
    @ApiModelProperty("业务状态")
    private Integer serviceStates;

    /**
     * Address of the contract file, kept as a plain String with no format check and left null
     * until set.
     */
    @ApiModelProperty("合同URL")
    private String fileUrl;

    /**
     * Address of the returned contract copy, kept apart from fileUrl so both documents can be held
     * at the same time.
     */
    @ApiModelProperty("回传合同URL")
    private String backFileUrl;

    /**
     * 余款通知函url
     */
    @ApiModelProperty("余款通知函url")
    private String surplusNotifyUrl;

    /**
     * 开票申请(1:未申请,2:新申请,3:已申请)
     */
    @ApiModelProperty("开票申请(1:未申请,2:新申请,3:已申请)")
    private Integer invoiceApply;


    /**
     * 状态 1-正常 -1 -作废
     */
    @ApiModelProperty("状态 1-正常 -1 -作废")
    private Integer status;

    /**
     * 已开票金额(单位:分)
     */
    @ApiModelProperty("已开票金额(单位:分)")
    private Integer openInvoiceAmount;

    /**
     * 展位面积
     */
    @ApiModelProperty("展位面积(单位:平方米)")
    private Double boothArea;

    /**
     * 赠送面积
     */
    @ApiModelProperty("赠送面积(单位:平方米)")
    private Double boothGiveArea;

    private Integer expressCount;

    /**
     * Independent of invoiceApply and openInvoiceAmount, since nothing here links the count to
     * either field.
     */
    private Integer invoiceCount;

    /**
     * Kept as a String rather than a date type, so no format is enforced and readers must parse it
     * themselves.
     */
    private String invoiceTime;


    /**
     * 所属平台
     */
    private Integer platformType;

    /**
     * The booth, advert and meeting sale objects are three separate fields, and nothing in this
     * class ties which of them is set to productType.
     */
    private BoothSaleVO boothSaleVO;

    private AdvertSaleVO advertSaleVO;

    private MeetingSaleVO meetingSaleVO;

    private UserVO userVO;

    private String exhibitionName;


    public Integer getInvoiceApply() {
        return invoiceApply;
    }

    /**
     * Any Integer is accepted, so a value outside the documented invoice codes is stored
     * unchanged.
     */
    public void setInvoiceApply(Integer invoiceApply) {
        this.invoiceApply = invoiceApply;
    }

    public Integer getExhibitorId() {
        return exhibitorId;
    }

    public void setExhibitorId(Integer exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public Integer getOpenInvoiceAmount() {
        return openInvoiceAmount;
    }

    public void setOpenInvoiceAmount(Integer openInvoiceAmount) {
        this.openInvoiceAmount = openInvoiceAmount;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public Integer getExpressCount() {
        return expressCount;
    }

    public void setExpressCount(Integer expressCount) {
        this.expressCount = expressCount;
    }

    public Integer getInvoiceCount() {
        return invoiceCount;
    }

    public void setInvoiceCount(Integer invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getSaleId() {
        return saleId;
    }

    public void setSaleId(Integer saleId) {
        this.saleId = saleId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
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

    /**
     * Stores any Integer without checking it against the documented product codes or against the
     * nested sale objects.
     */
    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getAgreementAmount() {
        return agreementAmount;
    }

    /**
     * The value is an Integer, so a single order amount is capped at 2,147,483,647, while the
     * totals in OrderWholeAmountVO are Long. Because the type is boxed, null and 0 are distinct.
     */
    public void setAgreementAmount(Integer agreementAmount) {
        this.agreementAmount = agreementAmount;
    }

    public Integer getPaidAmount() {
        return paidAmount;
    }

    /**
     * Does not touch unpaidAmount, because each amount field is set on its own. For example, with
     * an agreement of 1000 and unpaid of 1000, setting paid to 300 leaves unpaid at 1000 until it
     * is set separately.
     */
    public void setPaidAmount(Integer paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Integer getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(Integer unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public Integer getServiceStates() {
        return serviceStates;
    }

    public void setServiceStates(Integer serviceStates) {
        this.serviceStates = serviceStates;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getBackFileUrl() {
        return backFileUrl;
    }

    public void setBackFileUrl(String backFileUrl) {
        this.backFileUrl = backFileUrl;
    }

    public String getSurplusNotifyUrl() {
        return surplusNotifyUrl;
    }

    public void setSurplusNotifyUrl(String surplusNotifyUrl) {
        this.surplusNotifyUrl = surplusNotifyUrl;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Independent of serviceStates, since neither setter changes the other field.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public BoothSaleVO getBoothSaleVO() {
        return boothSaleVO;
    }

    public void setBoothSaleVO(BoothSaleVO boothSaleVO) {
        this.boothSaleVO = boothSaleVO;
    }

    public AdvertSaleVO getAdvertSaleVO() {
        return advertSaleVO;
    }

    public void setAdvertSaleVO(AdvertSaleVO advertSaleVO) {
        this.advertSaleVO = advertSaleVO;
    }

    public UserVO getUserVO() {
        return userVO;
    }

    public void setUserVO(UserVO userVO) {
        this.userVO = userVO;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public String getAgreementExhibitName() {
        return agreementExhibitName;
    }

    public void setAgreementExhibitName(String agreementExhibitName) {
        this.agreementExhibitName = agreementExhibitName;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public Double getBoothArea() {
        return boothArea;
    }

    /**
     * Booth area and given area are set separately, and neither is added to or checked against the
     * other here.
     */
    public void setBoothArea(Double boothArea) {
        this.boothArea = boothArea;
    }

    public Double getBoothGiveArea() {
        return boothGiveArea;
    }

    public void setBoothGiveArea(Double boothGiveArea) {
        this.boothGiveArea = boothGiveArea;
    }

    public MeetingSaleVO getMeetingSaleVO() {
        return meetingSaleVO;
    }

    public void setMeetingSaleVO(MeetingSaleVO meetingSaleVO) {
        this.meetingSaleVO = meetingSaleVO;
    }
}
