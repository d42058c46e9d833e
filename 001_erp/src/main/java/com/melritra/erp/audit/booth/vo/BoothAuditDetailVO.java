/*
 * Holds one approval step together with a snapshot of the booth deal it concerns. That covers the
 * source record and audit type, level, approver, result and description, then the exhibitor, hall,
 * booth, dimensions, amounts, discount and special-approval data, and finally the applicant. It
 * extends BaseVO rather than AuditVO, so the booth fields are declared again here. Every accessor
 * passes its field straight through except getAuditTime, which returns a formatted String while
 * its setter takes a Date.
 */
package com.melritra.erp.audit.booth.vo;

import com.melritra.common.utils.DateUtil;
import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel
public class BoothAuditDetailVO extends BaseVO {

    @ApiModelProperty("id")
    private Integer id;

    /**
     * sourceId names the record being audited, and type says which kind it is. The annotation
     * lists 1 for a quotation and 2 for a contract, without the 3 for booth booking that
     * AuditConfigVO lists.
     */
    @ApiModelProperty("来源id")
    private Integer sourceId;

    @ApiModelProperty("审批类型  1-报价单 2-合同")
    private Integer type;

    /**
     * Annotated as 1 for normal and 2 for special approval; nothing here restricts the value.
     */
    @ApiModelProperty("审批级别(正常:1,特殊:2)")
    private Integer auditLevel;

    @ApiModelProperty("审批人id")
    private Integer userId;

    @ApiModelProperty("审批人姓名")
    private String userName;

    /**
     * Described as pass or reject, but stored as an Integer whose codes are not listed in this
     * class.
     */
    @ApiModelProperty("审批结果(通过,拒绝)")
    private Integer auditResult;

    @ApiModelProperty("审批描述")
    private String auditDesc;

    /**
     * Two exhibitor names are kept. agreementExhibitorName and exhibitorName carry different
     * annotations and are set independently, so neither is derived from the other.
     */
    @ApiModelProperty("展商名称")
    private String agreementExhibitorName;

    @ApiModelProperty("展位号")
    private String booth;

    @ApiModelProperty("展商合同名称")
    private String exhibitorName;

    @ApiModelProperty("展馆")
    private String hall;

    @ApiModelProperty("展位类型 1-标摊 2-光地")
    private Integer boothType;

    @ApiModelProperty("展位面积")
    private Double boothArea;

    @ApiModelProperty("赠送面积")
    private Double boothGiveArea;

    @ApiModelProperty("合同金额")
    private Integer amount;

    @ApiModelProperty("实际金额")
    private Integer actualAmount;

    @ApiModelProperty("特批原因")
    private String speaciallyApplyReason;

    /**
     * The flag is spelled specciallyApplyFlag while the reason above is speaciallyApplyReason. The
     * accessors, and so the bean property names, follow each spelling as it stands.
     */
    @ApiModelProperty("特批标识")
    private Boolean specciallyApplyFlag;

    /**
     * Height and width are stored separately from boothArea, and no code here keeps the area in
     * step with them.
     */
    @ApiModelProperty("展位高")
    private Double high;

    @ApiModelProperty("展位宽")
    private Double wide;

    @ApiModelProperty("折扣")
    private Integer discount;

    @ApiModelProperty("申请人id")
    private Integer applyUserId;
    /**
     * The applicant's WeChat id sits next to applyUserId and applyUser; all three are set
     * independently.
     */
    @ApiModelProperty("申请人微信id")
    private String wechatNo;

    public String getWechatNo() {
        return wechatNo;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(Integer auditResult) {
        this.auditResult = auditResult;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public String getAgreementExhibitorName() {
        return agreementExhibitorName;
    }

    public void setAgreementExhibitorName(String agreementExhibitorName) {
        this.agreementExhibitorName = agreementExhibitorName;
    }

    public String getBooth() {
        return booth;
    }

    public void setBooth(String booth) {
        this.booth = booth;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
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

    public String getSpeaciallyApplyReason() {
        return speaciallyApplyReason;
    }

    public void setSpeaciallyApplyReason(String speaciallyApplyReason) {
        this.speaciallyApplyReason = speaciallyApplyReason;
    }

    public Boolean getSpecciallyApplyFlag() {
        return specciallyApplyFlag;
    }

    public void setSpecciallyApplyFlag(Boolean specciallyApplyFlag) {
        this.specciallyApplyFlag = specciallyApplyFlag;
    }

    public Double getHigh() {
        return high;
    }

    public void setHigh(Double high) {
        this.high = high;
    }

    public Double getWide() {
        return wide;
    }

    public void setWide(Double wide) {
        this.wide = wide;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(Integer applyUserId) {
        this.applyUserId = applyUserId;
    }

    public Integer getSaleId() {
        return saleId;
    }

    public void setSaleId(Integer saleId) {
        this.saleId = saleId;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    /**
     * Formats auditTime through DateUtil.toDate, so serializers that read getters emit that String
     * rather than the Date. Because the getter returns a String while the setter accepts a Date,
     * the two do not pair as one typed property.
     */
    public String getAuditTime() {
        return DateUtil.toDate(auditTime);
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * These three fields are declared after the accessors above and have no ApiModelProperty, so
     * Swagger shows them without descriptions.
     */
    private Integer saleId;

    private String applyUser;

    private Date auditTime;

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }
    /**
     * Declared last; auditContent mirrors the field of the same name in AuditVO.
     */
    @ApiModelProperty("审批内容")
    private String auditContent;

    public String getAuditContent() {
        return auditContent;
    }

    public void setAuditContent(String auditContent) {
        this.auditContent = auditContent;
    }
}
