/*
 * Plain data holder for one exhibitor contact record: who was contacted, by what method, what was
 * said, any attachment, when, and how important it was, plus a group of next fields for a planned
 * follow-up contact. Every setter stores its argument unchanged, so no field is validated here.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class ExhibitorContactLog {

    /**
     * 展商id
     */
    private Integer exhibitorId;
    /**
     * 联系人姓名
     */
    private String contactName;
    /**
     * 联系人id
     */
    private Integer contactId;
    /**
     * 联系方式
     */
    private Integer type;

    /**
     * 内容
     */
    private String content;

    /**
     *  附件
     */
    private String attachmentUrl;

    /**
     * 联系时间
     */
    private Date contactTime;

    /**
     * 等级
     */
    @ApiModelProperty("等级（1：重要、2：一般）")
    private Integer level;
    
    /**
     * These next fields mirror contactName, contactId, type and contactTime but describe the
     * planned follow-up contact; each can stay null when no follow-up is given.
     */
    private String nextContactName;
    private Integer nextContactId;
    private Integer nextType;
    private Date nextContactTime;

    /**
     * The getter and setter pass any Integer, or null, through unchanged, so values outside the
     * codes documented on the field are not rejected.
     */
    public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getExhibitorId() {
        return exhibitorId;
    }

    public void setExhibitorId(Integer exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }


    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public Date getContactTime() {
        return contactTime;
    }

    /**
     * The Date is kept by reference, not copied, so changing it later through the caller's handle
     * also changes this log's contactTime; nextContactTime behaves the same way.
     */
    public void setContactTime(Date contactTime) {
        this.contactTime = contactTime;
    }

    public String getNextContactName() {
        return nextContactName;
    }

    public void setNextContactName(String nextContactName) {
        this.nextContactName = nextContactName;
    }

    public Integer getNextContactId() {
        return nextContactId;
    }

    public void setNextContactId(Integer nextContactId) {
        this.nextContactId = nextContactId;
    }

    public Integer getNextType() {
        return nextType;
    }

    public void setNextType(Integer nextType) {
        this.nextType = nextType;
    }

    public Date getNextContactTime() {
        return nextContactTime;
    }

    public void setNextContactTime(Date nextContactTime) {
        this.nextContactTime = nextContactTime;
    }
}
