/*
 * Holds one worksheet entry shown to exhibitors, with Chinese and English variants of its name,
 * attachment, description, deadline and target audience. It also holds flags, ordering, status, an
 * SMS notice and linked role records. All members are private fields reached through hand-written
 * getters and setters that store and return values unchanged, with no validation, defaults or
 * derived values. Every rule behind the coded integers therefore rests with callers.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;
import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * No equals, hashCode or toString is declared here, so comparisons and logging get only what
 * BaseVO or Object provides.
 */
public class WorksheetVO extends BaseVO {
    /**
     * 主键id
     */
    @ApiModelProperty(value = "主键id")
    private Integer id;

    /**
     * 条目名称
     */
    @ApiModelProperty(value = "条目名称")
    private String entryName;

    /**
     * 条目名称英文
     */
    @ApiModelProperty(value = "条目名称英文")
    private String entryNameEn;

    /**
     * 条目类型（1：网址，2:上传文档，3：弹出框文字说明）
     */
    @ApiModelProperty(value = "条目类型（1：网址，2:上传文档，3：弹出框文字说明）")
    private Integer entryType;

    /**
     * 条目附件
     */
    @ApiModelProperty(value = "条目附件")
    private String entryAttachment;
    /**
     * 条目附件英文
     */
    private String entryAttachmentEn;

    /**
     * 条目描述
     */
    @ApiModelProperty(value = "条目描述")
    private String entryDescribe;

    /**
     * 条目描述英文
     */
    @ApiModelProperty(value = "条目描述英文")
    private String entryDescribeEn;

    /**
     * 截止时间类型（1：选择框，2：文本）
     */
    @ApiModelProperty(value = "截止时间类型（1：选择框，2：文本）")
    private Integer expireDateType;

    /**
     * 截止时间
     */
    @ApiModelProperty(value = "截止时间")
    private String expireDate;

    /**
     * 截止时间
     */
    @ApiModelProperty(value = "截止时间")
    private String expireDateEn;

    /**
     * 截止时间文本方式
     */
    @ApiModelProperty(value = "截止时间文本方式")
    private String expireDateText;

    /**
     * 截止时间文本方式英文
     */
    @ApiModelProperty(value = "截止时间文本方式英文")
    private String expireDateTextEn;

    /**
     * 对应展商
     */
    @ApiModelProperty(value = "对应展商")
    private String faceExhibitor;

    /**
     * 对应展商英文
     */
    @ApiModelProperty(value = "对应展商英文")
    private String faceExhibitorEn;

    /**
     * 必需完成（0：否，1：是）
     */
    @ApiModelProperty(value = "必需完成（0：否，1：是）")
    private Integer isNecessary;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer sorting;

    /**
     * 是否置顶（0：否，1：是）
     */
    @ApiModelProperty(value = "是否置顶（0：否，1：是）")
    private Integer isTop;


    /**
     * 状态(1:正常,-1:异常)
     */
    @ApiModelProperty(value = "状态(1:正常,-1:异常)")
    private Integer status;

    /**
     * 是否短信提醒条目信息（0：否，1：是）
     */
    @ApiModelProperty(value = "是否短信提醒条目信息（0：否，1：是）")
    private Integer isSmsNotice;
    /**
     * Both notice fields are unchecked strings; nothing here requires them to be filled when
     * isSmsNotice is 1 or cleared when it is 0.
     */
    private String noticeTime;
    private String noticeContent;
    /**
     * The list is stored exactly as given, so it starts as null rather than empty and callers must
     * check for null before iterating.
     */
    private List<SmebRoleWorksheet> roleWorksheetList;

    public String getEntryAttachmentEn() {
        return entryAttachmentEn;
    }

    public void setEntryAttachmentEn(String entryAttachmentEn) {
        this.entryAttachmentEn = entryAttachmentEn;
    }

    /**
     * Returns the boxed flag as stored; unboxing it into an int before it was ever set throws a
     * NullPointerException, and the same holds for isNecessary, isTop and status.
     */
    public Integer getIsSmsNotice() {
        return isSmsNotice;
    }

    public void setIsSmsNotice(Integer isSmsNotice) {
        this.isSmsNotice = isSmsNotice;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getEntryNameEn() {
        return entryNameEn;
    }

    public void setEntryNameEn(String entryNameEn) {
        this.entryNameEn = entryNameEn;
    }

    public Integer getEntryType() {
        return entryType;
    }

    public void setEntryType(Integer entryType) {
        this.entryType = entryType;
    }

    public String getEntryAttachment() {
        return entryAttachment;
    }

    public void setEntryAttachment(String entryAttachment) {
        this.entryAttachment = entryAttachment;
    }

    public String getEntryDescribe() {
        return entryDescribe;
    }

    public void setEntryDescribe(String entryDescribe) {
        this.entryDescribe = entryDescribe;
    }

    public String getEntryDescribeEn() {
        return entryDescribeEn;
    }

    public void setEntryDescribeEn(String entryDescribeEn) {
        this.entryDescribeEn = entryDescribeEn;
    }

    /**
     * Nothing ties this type to which deadline fields are filled: the date pair and the text pair
     * can both be set at once. Readers must pick by checking this value themselves; per the
     * field's comment, type 2 points to expireDateText and expireDateTextEn.
     */
    public Integer getExpireDateType() {
        return expireDateType;
    }

    public void setExpireDateType(Integer expireDateType) {
        this.expireDateType = expireDateType;
    }

    /**
     * Deadlines are kept as strings, so no date parsing or range check happens here. Sorting by
     * this value is textual, not chronological, unless the stored format makes the two agree.
     */
    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getExpireDateEn() {
        return expireDateEn;
    }

    public void setExpireDateEn(String expireDateEn) {
        this.expireDateEn = expireDateEn;
    }

    public String getExpireDateText() {
        return expireDateText;
    }

    public void setExpireDateText(String expireDateText) {
        this.expireDateText = expireDateText;
    }

    public String getExpireDateTextEn() {
        return expireDateTextEn;
    }

    public void setExpireDateTextEn(String expireDateTextEn) {
        this.expireDateTextEn = expireDateTextEn;
    }

    public String getFaceExhibitor() {
        return faceExhibitor;
    }

    public void setFaceExhibitor(String faceExhibitor) {
        this.faceExhibitor = faceExhibitor;
    }

    public String getFaceExhibitorEn() {
        return faceExhibitorEn;
    }

    public void setFaceExhibitorEn(String faceExhibitorEn) {
        this.faceExhibitorEn = faceExhibitorEn;
    }

    public Integer getIsNecessary() {
        return isNecessary;
    }

    public void setIsNecessary(Integer isNecessary) {
        this.isNecessary = isNecessary;
    }

    /**
     * No comparator lives here, so a null sorting value has to be handled by whatever code orders
     * the entries.
     */
    public Integer getSorting() {
        return sorting;
    }

    public void setSorting(Integer sorting) {
        this.sorting = sorting;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes a caller makes to the returned
     * list show up in this object.
     */
    public List<SmebRoleWorksheet> getRoleWorksheetList() {
        return roleWorksheetList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list by the caller
     * alter this object's contents too.
     */
    public void setRoleWorksheetList(List<SmebRoleWorksheet> roleWorksheetList) {
        this.roleWorksheetList = roleWorksheetList;
    }
}
