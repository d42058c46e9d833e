/*
 * Carries one booth sale record as a mutable bean: the exhibitor, booth location and size,
 * pricing, payment schedule, contract and agreement documents, and workflow states, with a getter
 * and a setter for each field. Every field is a wrapper type, so an unset value is null, and
 * unboxing it into a primitive throws NullPointerException. Reads and writes are plain
 * pass-through, except for the two deadline dates. Those are stored as Date but read back as text
 * through DateUtil.toDateShort. None of the coded fields is range-checked, so the setters accept
 * any value.
 */
package com.melritra.erp.exhibitionArea.project.booth.vo;

import com.melritra.common.utils.DateUtil;
import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * @Description: 销售信息
 */
public class BoothSaleVO extends BaseVO {

    @ApiModelProperty(value = "ID")
    private Integer id;

    @ApiModelProperty(value = "任务ID")
    private Integer taskId;

    @ApiModelProperty(value = "用户ID")
    private Integer userId;
    /**
     * The exhibitor is held both as an id and as names (exhibitorName, agreementExhibitName), and
     * nothing here keeps them consistent. Code that changes the id must also set the names.
     */
    @ApiModelProperty(value = "展商ID")
    private Integer exhibitorId;

    @ApiModelProperty(value = "展商名称")
    private String exhibitorName;

    @ApiModelProperty(value = "签订合同展商名")
    private String agreementExhibitName;

    @ApiModelProperty(value = "展商地址")
    private String address;

    /**
     * A String code, unlike the Integer codes around it, so comparisons must use equals with "cn"
     * or "en", not ==.
     */
    @ApiModelProperty(value = "合同类型(cn:中文,en:英文)")
    private String agreementType;

    /**
     * An Integer code; this class defines no mapping from numbers to the two sale kinds named in
     * the description.
     */
    @ApiModelProperty(value = "销售类型(自售,代理)")
    private Integer saleType;

    @ApiModelProperty(value = "合同联系人id")
    private Integer contactId;

    /**
     * A null flag is distinct from false: using it directly in an if test unboxes and throws
     * NullPointerException, while Boolean.TRUE.equals(getAgentFlag()) treats null as off.
     */
    @ApiModelProperty(value = "代理标识,用于设置是否在合同上显示代理人信息")
    private Boolean agentFlag;

    @ApiModelProperty(value = "代理人id")
    private Integer agentId;

    /**
     * 冗余
     */
    @ApiModelProperty(value = "代理企业名称 冗余")
    private String agentName;

    @ApiModelProperty(value = "展馆")
    private String hall;

    @ApiModelProperty(value = "展位号")
    private String booth;

    /**
     * The codes 1 and 2 are only documented. The setter stores any Integer, so a value like 3
     * passes through unchanged.
     */
    @ApiModelProperty(value = "展位类型(1:标摊,2:光地)")
    private Integer boothType;

    /**
     * The booth area and the gift area are kept as separate Double square-metre values. No total
     * is computed here: for 36.0 plus 9.0, the caller must add them to get 45.0.
     */
    @ApiModelProperty(value = "展位面积(单位:平方米)")
    private Double boothArea;

    @ApiModelProperty(value = "赠送面积(单位:平方米)")
    private Double boothGiveArea;

    /**
     * Typed Boolean even though the description uses 0/1. The numeric form exists only in the
     * description, and null means the flag was never set.
     */
    @ApiModelProperty(value = "自定义尺寸标识(0:false,1:true)")
    private Boolean customFlag;

    @ApiModelProperty("自定义尺寸说明")
    private String customSize;

    @ApiModelProperty(value = "展品描述")
    private String exhibitionItems;

    @ApiModelProperty(value = "主办方公司")
    private String sponsorName;

    @ApiModelProperty(value = "主办方公司Id")
    private Integer sponsorId;

    /**
     * The original price, actual amount and discount are all Integer, so none can hold a fraction.
     * Setting discount does not recompute actualAmount: with amount 10000, changing discount to 90
     * leaves actualAmount as it was.
     */
    @ApiModelProperty(value = "原价")
    private Integer amount;

    @ApiModelProperty(value = "实际金额")
    private Integer actualAmount;

    @ApiModelProperty(value = "折扣")
    private Integer discount;

    @ApiModelProperty(value = "付款类型(1:分期付款,2:全款付清)")
    private Integer paymentType;

    /**
     * The advance and the remaining balance are stored independently. Nothing here checks that,
     * for example, 3000 plus 7000 equals an actualAmount of 10000.
     */
    @ApiModelProperty(value = "预付款金额")
    private Integer advanceAmount;

    @ApiModelProperty(value = "余款")
    private Integer surplusAmount;

    /**
     * Held as a Date, but getAdvenceDate returns a String from DateUtil.toDateShort, so this
     * property is written and read with different types.
     */
    @ApiModelProperty(value = "预付款截止时间")
    private Date advenceDate;

    @ApiModelProperty(value = "付余款截止时间")
    private Date surplusDate;

    @ApiModelProperty(value = "合同备注")
    private String agreementRemark;

    /**
     * Paid and unpaid amounts are separate fields. Setting paidAmount to 4000 leaves unpaidAmount
     * unchanged, so the two must be updated together.
     */
    @ApiModelProperty(value = "已付金额")
    private Integer paidAmount;

    @ApiModelProperty(value = "未付金额")
    private Integer unpaidAmount;

    /**
     * The setter stores any Integer, so values outside 0 to 2 are not rejected here.
     */
    @ApiModelProperty(value = "发票状态(0:未开票,1:已开部分发票,2:已全部开票)")
    private Integer invoiceStatus;

    @ApiModelProperty(value = "开通自服务账号状态(0:未开通,1:已开通)")
    private Boolean openAccount;

    @ApiModelProperty(value = "展商证申领数量")
    private Integer exhibitCard;

    /**
     * The twelve workflow codes describe an ordered progression, but the setter enforces no order.
     * A record can be set from 1 straight to 12, or to a value outside the range.
     */
    @ApiModelProperty(value = "1:价格确认,2:提交报价单审批,3:报价单审批拒绝,4:报价单审批通过,5:已发送报价单,6:提交合同审批 ，7:合同审批拒绝,8:合同审批通过,9:已发送合同,10:待付款, 11:已付部分款,12:交易完成)")
    private Integer serviceStates;

    /**
     * A void record carries -1 rather than 0, so a validity test must compare against 1 or -1. A
     * check for zero never matches either documented state.
     */
    @ApiModelProperty(value = "状态(1:有效,-1:作废)")
    private Integer status;

    /**
     * Height and width are kept apart from boothArea, and neither setter updates it. A 3.0 by 3.0
     * booth does not produce 9.0 here.
     */
    @ApiModelProperty(value = "高")
    private Double high;

    @ApiModelProperty(value = "宽")
    private Double wide;

    /**
     * The flag and its reason are independent. A true flag with a null reason is accepted.
     */
    @ApiModelProperty(value = "是否特批")
    private Boolean specciallyApplyFlag;

    @ApiModelProperty(value = "特批原因")
    private String speaciallyApplyReason;

    @ApiModelProperty(value = "参展确认函")
    private String exhibitionLetterUrl;

    /**
     * The status code and the two agreement URLs are set separately. Status 2 can coexist with a
     * null backSupplyAgreementUrl, because nothing ties them.
     */
    @ApiModelProperty(value = "补充协议状态 1-已生成 2-已回传")
    private Integer supplyAgreementStatus;

    @ApiModelProperty(value = "补充协议地址")
    private String supplyAgreementUrl;

    @ApiModelProperty(value = "回传补充协议地址")
    private String backSupplyAgreementUrl;

    @ApiModelProperty(value = "说明函")
    private String explanatoryNoteUrl;

    /**
     * Like the other coded fields, only 1 to 3 are documented, and the setter accepts anything.
     */
    @ApiModelProperty(value = "1-审批中 2-审批通过 3-审批拒绝")
    private Integer agentBookAuditStatus;

    /**
     * Declared here even though the supertype declares setCreateBy. The overriding setter below
     * writes this field, which getCreateBy reads.
     */
    private String createBy;

    private String lastUpdateBy;

    private String remark;

    /**
     * A numeric id kept beside the createBy text. Neither setter updates the other.
     */
    private Integer createById;

    /**
     * Flat copies of contact details stored next to contactId. Changing contactId does not refresh
     * them.
     */
    private String contactEmail;
    private String contactPhone;
    private String contactName;


    /**
     * The exhibition name, edition number and year are separate values, so they can disagree if
     * only one is set.
     */
    @ApiModelProperty(value = "展会名称")
    private String exhibitionName;

    @ApiModelProperty(value = "订单号")
    private String orderNo;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "年份")
    private Integer year;

    /**
     * A third money figure beside amount and actualAmount. Nothing in this class derives it from
     * them.
     */
    @ApiModelProperty(value = "合同金额")
    private Integer agreementAmount;

    @ApiModelProperty(value = "产品名称")
    private String productName;

    /**
     * The agent-side counterpart to contactId, set independently of agentId and agentFlag.
     */
    @ApiModelProperty(value = "代理联系人id")
    private Integer agentContactId;

    /**
     * No code list is given for this Integer, so its meaning is fixed only by the code that sets
     * it.
     */
    @ApiModelProperty(value = "订单类型")
    private Integer orderType;

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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

    public String getAgreementExhibitName() {
        return agreementExhibitName;
    }

    public void setAgreementExhibitName(String agreementExhibitName) {
        this.agreementExhibitName = agreementExhibitName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public Boolean getAgentFlag() {
        return agentFlag;
    }

    public void setAgentFlag(Boolean agentFlag) {
        this.agentFlag = agentFlag;
    }

    public Integer getAgentId() {
        return agentId;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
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

    public Boolean getCustomFlag() {
        return customFlag;
    }

    public void setCustomFlag(Boolean customFlag) {
        this.customFlag = customFlag;
    }

    public String getCustomSize() {
        return customSize;
    }

    public void setCustomSize(String customSize) {
        this.customSize = customSize;
    }

    public String getExhibitionItems() {
        return exhibitionItems;
    }

    public void setExhibitionItems(String exhibitionItems) {
        this.exhibitionItems = exhibitionItems;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public Integer getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(Integer sponsorId) {
        this.sponsorId = sponsorId;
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

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(Integer advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public Integer getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(Integer surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    /**
     * Formats the stored Date on every call through DateUtil.toDateShort, so callers receive text,
     * not the Date passed to the setter.
     */
    public String getAdvenceDate() {
        return DateUtil.toDateShort(advenceDate);
    }

    public void setAdvenceDate(Date advenceDate) {
        this.advenceDate = advenceDate;
    }

    /**
     * Same conversion as getAdvenceDate: the stored Date is returned as text from
     * DateUtil.toDateShort.
     */
    public String getSurplusDate() {
        return DateUtil.toDateShort(surplusDate);
    }

    public void setSurplusDate(Date surplusDate) {
        this.surplusDate = surplusDate;
    }

    public String getAgreementRemark() {
        return agreementRemark;
    }

    public void setAgreementRemark(String agreementRemark) {
        this.agreementRemark = agreementRemark;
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

    public Integer getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public Boolean getOpenAccount() {
        return openAccount;
    }

    public void setOpenAccount(Boolean openAccount) {
        this.openAccount = openAccount;
    }

    public Integer getExhibitCard() {
        return exhibitCard;
    }

    public void setExhibitCard(Integer exhibitCard) {
        this.exhibitCard = exhibitCard;
    }

    public Integer getServiceStates() {
        return serviceStates;
    }

    public void setServiceStates(Integer serviceStates) {
        this.serviceStates = serviceStates;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * Overrides the supertype setter without calling super.setCreateBy, so any supertype handling
     * of the value is bypassed. Only this class's createBy field changes.
     */
    @Override
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getLastUpdateBy() {
        return lastUpdateBy;
    }

    public void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Like setCreateBy, this replaces the supertype setter without calling super, and it stores
     * the value only in this class's remark field.
     */
    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getCreateById() {
        return createById;
    }

    public void setCreateById(Integer createById) {
        this.createById = createById;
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

    /**
     * Returns the wrapper as is, so a flag that was never set comes back as null, not false.
     */
    public Boolean getSpecciallyApplyFlag() {
        return specciallyApplyFlag;
    }

    public void setSpecciallyApplyFlag(Boolean specciallyApplyFlag) {
        this.specciallyApplyFlag = specciallyApplyFlag;
    }

    public String getSpeaciallyApplyReason() {
        return speaciallyApplyReason;
    }

    public void setSpeaciallyApplyReason(String speaciallyApplyReason) {
        this.speaciallyApplyReason = speaciallyApplyReason;
    }

    public String getExhibitionLetterUrl() {
        return exhibitionLetterUrl;
    }

    public void setExhibitionLetterUrl(String exhibitionLetterUrl) {
        this.exhibitionLetterUrl = exhibitionLetterUrl;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getAgreementAmount() {
        return agreementAmount;
    }

    public void setAgreementAmount(Integer agreementAmount) {
        this.agreementAmount = agreementAmount;
    }

    public Integer getAgentContactId() {
        return agentContactId;
    }

    public void setAgentContactId(Integer agentContactId) {
        this.agentContactId = agentContactId;
    }

    public Integer getSupplyAgreementStatus() {
        return supplyAgreementStatus;
    }

    public void setSupplyAgreementStatus(Integer supplyAgreementStatus) {
        this.supplyAgreementStatus = supplyAgreementStatus;
    }

    public String getSupplyAgreementUrl() {
        return supplyAgreementUrl;
    }

    public void setSupplyAgreementUrl(String supplyAgreementUrl) {
        this.supplyAgreementUrl = supplyAgreementUrl;
    }

    public String getBackSupplyAgreementUrl() {
        return backSupplyAgreementUrl;
    }

    public void setBackSupplyAgreementUrl(String backSupplyAgreementUrl) {
        this.backSupplyAgreementUrl = backSupplyAgreementUrl;
    }

    public String getExplanatoryNoteUrl() {
        return explanatoryNoteUrl;
    }

    public void setExplanatoryNoteUrl(String explanatoryNoteUrl) {
        this.explanatoryNoteUrl = explanatoryNoteUrl;
    }

    public Integer getAgentBookAuditStatus() {
        return agentBookAuditStatus;
    }

    /**
     * Stores the code as given, with no check against the documented 1 to 3.
     */
    public void setAgentBookAuditStatus(Integer agentBookAuditStatus) {
        this.agentBookAuditStatus = agentBookAuditStatus;
    }
}
