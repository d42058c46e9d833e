/*
 * Carries the details of one courier shipment between the server and its clients as a plain bean:
 * waybill number, monthly settlement account, sender and recipient contacts, tracking text, and
 * the routing and label codes used when printing a waybill. Every accessor only reads or assigns
 * its field, with no checks, defaults or conversions, so any value a caller sets, null included,
 * comes back unchanged. Fields inherited from BaseVO sit alongside these.
 */
package com.melritra.erp.financial.express.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Swagger builds the API model from the ApiModelProperty annotations on the fields; a field
 * without one is left out of the generated docs but still takes part in binding through its getter
 * and setter.
 */
@ApiModel
public class ExpressVO extends BaseVO {
    /**
     * 主键id
     */
    @ApiModelProperty(value = "id")
    private Integer id;
    /**
	 * 快递单号
	 */
    @ApiModelProperty(value = "快递单号")
    private String expressNo;
    /**
	 * 月结账号
	 */
    @ApiModelProperty(value = "月结账号")
    private String payNo;
	/**
	 *寄件人
	 */
    @ApiModelProperty(value = "寄件人")
    private String sendName;
	/**
	 *寄件公司
	 */
    @ApiModelProperty(value = "寄件公司名称")
    private String sendComName;
	/**
	 *寄件电话
	 */
    @ApiModelProperty(value = "寄件电话")
    private String sendPhone;
	/**
	 *寄件地址
	 */
    @ApiModelProperty(value = "寄件地址")
    private String sendAddress;
	/**
	 *收件人
	 */
    @ApiModelProperty(value = "收件人")
    private String recipients;
	/**
	 *收件公司
	 */
    @ApiModelProperty(value = "收件公司名称")
    private String recipientsComName;
	/**
	 *收件电话
	 */
    @ApiModelProperty(value = "收件人电话")
    private String recipientsPhone;
	/**
	 *收件地址
	 */
    @ApiModelProperty(value = "收件人地址")
    private String recipientsAddress;
    /**
     *物流信息
     */
    @ApiModelProperty(value = "物流信息")
    private String route;
    /**
     *目的地代码
     */
    @ApiModelProperty(value = "目的地区域代码")
    private String destcode;
    /**
     * 展位代办协议展位信息
     */
    private String agreementExhibitName;

    /**
     * 二维码信息
     */
    @ApiModelProperty(value = "二维码信息")
    private String twoDimensionCode;

    /**
     * AB标
     */
    @ApiModelProperty(value = "AB标")
    private String abFlag;

    /**
     * xb标
     */
    @ApiModelProperty(value = "xb标")
    private String xbFlag;

    /**
     * 产品代码
     */
    @ApiModelProperty(value = "产品代码")
    private String proCode;

    /**
     * 目的地路由标签
     */
    @ApiModelProperty(value = "目的地路由标签")
    private String destRouteLabel;

    /**
     * 目的地单元区域
     */
    @ApiModelProperty(value = "目的地单元区域")
    private String destTeamCode;

    /**
     * 原寄地中转场代码
     */
    @ApiModelProperty(value = "原寄地中转场代码")
    private String sourceTransferCode;

    /**
     * 打印图标 1重2蟹3鲜4碎
     */
    @ApiModelProperty(value = "打印图标 1重2蟹3鲜4碎")
    private String printIcon;

    /**
     * agreementExhibitName is the only field here without an ApiModelProperty, so it is missing
     * from the Swagger model while still being readable and writable like the others.
     */
    public String getAgreementExhibitName() {
        return agreementExhibitName;
    }

    public void setAgreementExhibitName(String agreementExhibitName) {
        this.agreementExhibitName = agreementExhibitName;
    }

    /**
     * The id is a boxed Integer, so null is a possible value and means no id has been set; callers
     * should check it before unboxing.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    /**
     * payNo is held as free text, so a settlement account number keeps any leading zeros and any
     * non-digit characters exactly as given.
     */
    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendComName() {
        return sendComName;
    }

    public void setSendComName(String sendComName) {
        this.sendComName = sendComName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getRecipients() {
        return recipients;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public String getRecipientsComName() {
        return recipientsComName;
    }

    public void setRecipientsComName(String recipientsComName) {
        this.recipientsComName = recipientsComName;
    }

    public String getRecipientsPhone() {
        return recipientsPhone;
    }

    public void setRecipientsPhone(String recipientsPhone) {
        this.recipientsPhone = recipientsPhone;
    }

    public String getRecipientsAddress() {
        return recipientsAddress;
    }

    public void setRecipientsAddress(String recipientsAddress) {
        this.recipientsAddress = recipientsAddress;
    }

    /**
     * route holds the tracking information as a single string, with no list structure imposed by
     * this class.
     */
    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    /**
     * destcode and the label codes that follow are stored exactly as they arrive and are not
     * checked against any list of known codes.
     */
    public String getDestcode() {
        return destcode;
    }

    public void setDestcode(String destcode) {
        this.destcode = destcode;
    }

    /**
     * twoDimensionCode holds the QR code content as text; this class does not render or parse it.
     */
    public String getTwoDimensionCode() {
        return twoDimensionCode;
    }

    public void setTwoDimensionCode(String twoDimensionCode) {
        this.twoDimensionCode = twoDimensionCode;
    }

    public String getAbFlag() {
        return abFlag;
    }

    public void setAbFlag(String abFlag) {
        this.abFlag = abFlag;
    }

    public String getXbFlag() {
        return xbFlag;
    }

    public void setXbFlag(String xbFlag) {
        this.xbFlag = xbFlag;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getDestRouteLabel() {
        return destRouteLabel;
    }

    public void setDestRouteLabel(String destRouteLabel) {
        this.destRouteLabel = destRouteLabel;
    }

    public String getDestTeamCode() {
        return destTeamCode;
    }

    public void setDestTeamCode(String destTeamCode) {
        this.destTeamCode = destTeamCode;
    }

    public String getSourceTransferCode() {
        return sourceTransferCode;
    }

    public void setSourceTransferCode(String sourceTransferCode) {
        this.sourceTransferCode = sourceTransferCode;
    }

    /**
     * printIcon is a String, so the icon codes listed on the field are held as text such as "2",
     * not as numbers. The setter accepts any string, including values outside that list.
     */
    public String getPrintIcon() {
        return printIcon;
    }

    public void setPrintIcon(String printIcon) {
        this.printIcon = printIcon;
    }
}
