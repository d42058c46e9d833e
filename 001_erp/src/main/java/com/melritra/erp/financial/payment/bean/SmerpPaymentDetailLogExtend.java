/*
 * Holds one row of payment-detail log data plus extra fields for querying and display: a start and
 * end row, exhibitor and agreement keys, invoicing status, counts and amount, exhibition details
 * and an arrears flag. It extends SmerpPaymentDetailLog, so callers get the base class's members
 * alongside these. Getters and setters store values with no checks. equals, hashCode and toString
 * work only over the fields declared in this class, and equals uses the canEqual handshake so that
 * equality stays symmetric across subclasses.
 */
package com.melritra.erp.financial.payment.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * With no value given, Swagger describes this model under the class's simple name, and each
 * ApiModelProperty text below becomes the field's description in the generated API docs.
 */
@ApiModel
public class SmerpPaymentDetailLogExtend extends SmerpPaymentDetailLog {

    /**
     * Primitive int, so an unset value reads as 0 and can never be null. For the same reason
     * equals compares it with != and hashCode adds it directly. Nothing here checks that startRow
     * is at most endRow.
     */
    private int startRow;

    /**
     * Also a primitive int that defaults to 0. It is paired with startRow and has the same lack of
     * range checks.
     */
    private int endRow;

    /**
     * Unlike the two row bounds, this and the other boxed fields can be null. Null means the value
     * was never set, and equals and hashCode both treat null as a distinct value.
     */
    private Integer paidAmount;

    private Integer exhibitorId;

    /**
     * This String takes part in equality by String.equals, so the comparison is case-sensitive and
     * exact.
     */
    private String agreementNo;

    /**
     * Coded value. Per the annotation, 1 means not invoiced, 2 means invoiced, and 3 means
     * invoiced in full. No code in this class checks that the value falls in 1 to 3.
     */
    @ApiModelProperty(value = "发票状态(1:未开票,2:已开票,3:已开票（全）)")
    private Integer invoiceStatus;

    /**
     * Coded value. Per the annotation, 1 means not applied, 2 means a new application, and 3 means
     * already applied. As with invoiceStatus, no range check is made here.
     */
    @ApiModelProperty(value = "开票申请(1:未申请,2:新申请,3:已申请)")
    private Integer invoiceApply;

    @ApiModelProperty(value = "发票数量")
    private Integer invoiceCount;

    /**
     * Described as the invoiced amount. It is stored as a whole-number Integer, and the unit is
     * not set by this class.
     */
    @ApiModelProperty(value = "开票金额")
    private Integer openInvoiceAmount;

    /**
     * The field name starts with a capital letter, but the accessors are still getInvoiceBaseCount
     * and setInvoiceBaseCount. Frameworks that go through those accessors see the property as
     * invoiceBaseCount.
     */
    @ApiModelProperty(value = "开票资料数量")
    private Integer InvoiceBaseCount;

    /**
     * Described as the lock status of the basic invoicing information. Like InvoiceBaseCount, the
     * name starts with a capital letter, and its accessors give the property name
     * invoiceBaseLockStatus.
     */
    @ApiModelProperty(value = "发票基本信息锁定状态")
    private Integer InvoiceBaseLockStatus;

    @ApiModelProperty(value = "展会ID")
    private Integer exhibitId;

    /**
     * Described as the edition number of the exhibition named by exhibitId.
     */
    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "展商名称")
    private String exhibitorName;

    @ApiModelProperty(value = "产品名称")
    private String productName;

    /**
     * Described as whether the record is in arrears. It is held as an Integer flag rather than a
     * boolean, so null, and any other integer, can also be stored.
     */
    @ApiModelProperty(value = "是否欠款")
    private Integer unpaidAmountFlag;

    private String boothNo;

    public int getStartRow() {
        return this.startRow;
    }

    public int getEndRow() {
        return this.endRow;
    }

    public Integer getPaidAmount() {
        return this.paidAmount;
    }

    public Integer getExhibitorId() {
        return this.exhibitorId;
    }

    public String getAgreementNo() {
        return this.agreementNo;
    }

    public Integer getInvoiceStatus() {
        return this.invoiceStatus;
    }

    public Integer getInvoiceApply() {
        return this.invoiceApply;
    }

    public Integer getInvoiceCount() {
        return this.invoiceCount;
    }

    public Integer getOpenInvoiceAmount() {
        return this.openInvoiceAmount;
    }

    public Integer getInvoiceBaseCount() {
        return this.InvoiceBaseCount;
    }

    public Integer getInvoiceBaseLockStatus() {
        return this.InvoiceBaseLockStatus;
    }

    public Integer getExhibitId() {
        return this.exhibitId;
    }

    public Integer getNumber() {
        return this.number;
    }

    public String getExhibitorName() {
        return this.exhibitorName;
    }

    public String getProductName() {
        return this.productName;
    }

    public Integer getUnpaidAmountFlag() {
        return this.unpaidAmountFlag;
    }

    public String getBoothNo() {
        return this.boothNo;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setPaidAmount(Integer paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setExhibitorId(Integer exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceApply(Integer invoiceApply) {
        this.invoiceApply = invoiceApply;
    }

    public void setInvoiceCount(Integer invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public void setOpenInvoiceAmount(Integer openInvoiceAmount) {
        this.openInvoiceAmount = openInvoiceAmount;
    }

    public void setInvoiceBaseCount(Integer InvoiceBaseCount) {
        this.InvoiceBaseCount = InvoiceBaseCount;
    }

    public void setInvoiceBaseLockStatus(Integer InvoiceBaseLockStatus) {
        this.InvoiceBaseLockStatus = InvoiceBaseLockStatus;
    }

    public void setExhibitId(Integer exhibitId) {
        this.exhibitId = exhibitId;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setUnpaidAmountFlag(Integer unpaidAmountFlag) {
        this.unpaidAmountFlag = unpaidAmountFlag;
    }

    public void setBoothNo(String boothNo) {
        this.boothNo = boothNo;
    }
    /**
     * Returns true only when the other object is of this type, agrees through canEqual, and
     * matches on every field declared here. Fields inherited from SmerpPaymentDetailLog are not
     * compared, because super.equals is never called.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SmerpPaymentDetailLogExtend)) return false;
        SmerpPaymentDetailLogExtend other = (SmerpPaymentDetailLogExtend) o;
        // Asking the other object whether it accepts this one keeps equality symmetric. A subclass
        // that overrides canEqual to require its own type will refuse to equal a plain instance of
        // this class.
        if (!other.canEqual(this)) return false;
        if (this.getStartRow() != other.getStartRow()) return false;
        if (this.getEndRow() != other.getEndRow()) return false;
        Object this$paidAmount = this.getPaidAmount();
        Object other$paidAmount = other.getPaidAmount();
        // Null-safe comparison. If both values are null they count as equal. If only one is null,
        // the objects differ. Otherwise Integer.equals compares the values, not the references.
        if (this$paidAmount == null ? other$paidAmount != null : !this$paidAmount.equals(other$paidAmount))
            return false;
        Object this$exhibitorId = this.getExhibitorId();
        Object other$exhibitorId = other.getExhibitorId();
        if (this$exhibitorId == null ? other$exhibitorId != null : !this$exhibitorId.equals(other$exhibitorId))
            return false;
        Object this$agreementNo = this.getAgreementNo();
        Object other$agreementNo = other.getAgreementNo();
        if (this$agreementNo == null ? other$agreementNo != null : !this$agreementNo.equals(other$agreementNo))
            return false;
        Object this$invoiceStatus = this.getInvoiceStatus();
        Object other$invoiceStatus = other.getInvoiceStatus();
        if (this$invoiceStatus == null ? other$invoiceStatus != null : !this$invoiceStatus.equals(other$invoiceStatus))
            return false;
        Object this$invoiceApply = this.getInvoiceApply();
        Object other$invoiceApply = other.getInvoiceApply();
        if (this$invoiceApply == null ? other$invoiceApply != null : !this$invoiceApply.equals(other$invoiceApply))
            return false;
        Object this$invoiceCount = this.getInvoiceCount();
        Object other$invoiceCount = other.getInvoiceCount();
        if (this$invoiceCount == null ? other$invoiceCount != null : !this$invoiceCount.equals(other$invoiceCount))
            return false;
        Object this$openInvoiceAmount = this.getOpenInvoiceAmount();
        Object other$openInvoiceAmount = other.getOpenInvoiceAmount();
        if (this$openInvoiceAmount == null ? other$openInvoiceAmount != null : !this$openInvoiceAmount.equals(other$openInvoiceAmount))
            return false;
        Object this$InvoiceBaseCount = this.getInvoiceBaseCount();
        Object other$InvoiceBaseCount = other.getInvoiceBaseCount();
        if (this$InvoiceBaseCount == null ? other$InvoiceBaseCount != null : !this$InvoiceBaseCount.equals(other$InvoiceBaseCount))
            return false;
        Object this$InvoiceBaseLockStatus = this.getInvoiceBaseLockStatus();
        Object other$InvoiceBaseLockStatus = other.getInvoiceBaseLockStatus();
        if (this$InvoiceBaseLockStatus == null ? other$InvoiceBaseLockStatus != null : !this$InvoiceBaseLockStatus.equals(other$InvoiceBaseLockStatus))
            return false;
        Object this$exhibitId = this.getExhibitId();
        Object other$exhibitId = other.getExhibitId();
        if (this$exhibitId == null ? other$exhibitId != null : !this$exhibitId.equals(other$exhibitId))
            return false;
        Object this$number = this.getNumber();
        Object other$number = other.getNumber();
        if (this$number == null ? other$number != null : !this$number.equals(other$number))
            return false;
        Object this$exhibitorName = this.getExhibitorName();
        Object other$exhibitorName = other.getExhibitorName();
        if (this$exhibitorName == null ? other$exhibitorName != null : !this$exhibitorName.equals(other$exhibitorName))
            return false;
        Object this$productName = this.getProductName();
        Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        Object this$unpaidAmountFlag = this.getUnpaidAmountFlag();
        Object other$unpaidAmountFlag = other.getUnpaidAmountFlag();
        if (this$unpaidAmountFlag == null ? other$unpaidAmountFlag != null : !this$unpaidAmountFlag.equals(other$unpaidAmountFlag))
            return false;
        Object this$boothNo = this.getBoothNo();
        Object other$boothNo = other.getBoothNo();
        if (this$boothNo == null ? other$boothNo != null : !this$boothNo.equals(other$boothNo))
            return false;
        // Reached only after all seventeen declared fields have matched.
        return true;
    }

    /**
     * A subclass that adds fields of its own should override this to test for its own type.
     * Otherwise one of its instances could compare equal to an instance of this class.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SmerpPaymentDetailLogExtend;
    }

    /**
     * Combines the same seventeen fields that equals compares, in the same order, so objects that
     * are equal always give the same hash.
     */
    public int hashCode() {
        // Each step multiplies the running result by 59 and then adds the next field's hash.
        // Because of the multiplication, the same values in different fields give different
        // results.
        final int PRIME = 59;
        // Worked start: with startRow and endRow both 0, the first two steps give 1*59+0 = 59 and
        // then 59*59+0 = 3481. A null paidAmount then adds 43, giving 3481*59+43 = 205422.
        int result = 1;
        result = result * PRIME + this.getStartRow();
        result = result * PRIME + this.getEndRow();
        Object $paidAmount = this.getPaidAmount();
        // A null field adds 43 rather than 0, which keeps a null field distinct from a value whose
        // hash is 0. On large results the int arithmetic wraps around silently, which does no harm
        // to a hash.
        result = result * PRIME + ($paidAmount == null ? 43 : $paidAmount.hashCode());
        Object $exhibitorId = this.getExhibitorId();
        result = result * PRIME + ($exhibitorId == null ? 43 : $exhibitorId.hashCode());
        Object $agreementNo = this.getAgreementNo();
        result = result * PRIME + ($agreementNo == null ? 43 : $agreementNo.hashCode());
        Object $invoiceStatus = this.getInvoiceStatus();
        result = result * PRIME + ($invoiceStatus == null ? 43 : $invoiceStatus.hashCode());
        Object $invoiceApply = this.getInvoiceApply();
        result = result * PRIME + ($invoiceApply == null ? 43 : $invoiceApply.hashCode());
        Object $invoiceCount = this.getInvoiceCount();
        result = result * PRIME + ($invoiceCount == null ? 43 : $invoiceCount.hashCode());
        Object $openInvoiceAmount = this.getOpenInvoiceAmount();
        result = result * PRIME + ($openInvoiceAmount == null ? 43 : $openInvoiceAmount.hashCode());
        Object $InvoiceBaseCount = this.getInvoiceBaseCount();
        result = result * PRIME + ($InvoiceBaseCount == null ? 43 : $InvoiceBaseCount.hashCode());
        Object $InvoiceBaseLockStatus = this.getInvoiceBaseLockStatus();
        result = result * PRIME + ($InvoiceBaseLockStatus == null ? 43 : $InvoiceBaseLockStatus.hashCode());
        Object $exhibitId = this.getExhibitId();
        result = result * PRIME + ($exhibitId == null ? 43 : $exhibitId.hashCode());
        Object $number = this.getNumber();
        result = result * PRIME + ($number == null ? 43 : $number.hashCode());
        Object $exhibitorName = this.getExhibitorName();
        result = result * PRIME + ($exhibitorName == null ? 43 : $exhibitorName.hashCode());
        Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        Object $unpaidAmountFlag = this.getUnpaidAmountFlag();
        result = result * PRIME + ($unpaidAmountFlag == null ? 43 : $unpaidAmountFlag.hashCode());
        Object $boothNo = this.getBoothNo();
        result = result * PRIME + ($boothNo == null ? 43 : $boothNo.hashCode());
        // Fields inherited from the base class are not mixed into the hash, just as they are left
        // out of equals.
        return result;
    }

    /**
     * Lists only the fields declared in this class, in declaration order, and prints null fields
     * as "null". Base-class state from SmerpPaymentDetailLog does not appear.
     */
    public String toString() {
        return "SmerpPaymentDetailLogExtend(startRow=" + this.getStartRow() + ", endRow=" + this.getEndRow() + ", paidAmount=" + this.getPaidAmount() + ", exhibitorId=" + this.getExhibitorId() + ", agreementNo=" + this.getAgreementNo() + ", invoiceStatus=" + this.getInvoiceStatus() + ", invoiceApply=" + this.getInvoiceApply() + ", invoiceCount=" + this.getInvoiceCount() + ", openInvoiceAmount=" + this.getOpenInvoiceAmount() + ", InvoiceBaseCount=" + this.getInvoiceBaseCount() + ", InvoiceBaseLockStatus=" + this.getInvoiceBaseLockStatus() + ", exhibitId=" + this.getExhibitId() + ", number=" + this.getNumber() + ", exhibitorName=" + this.getExhibitorName() + ", productName=" + this.getProductName() + ", unpaidAmountFlag=" + this.getUnpaidAmountFlag() + ", boothNo=" + this.getBoothNo() + ")";
    }
}
