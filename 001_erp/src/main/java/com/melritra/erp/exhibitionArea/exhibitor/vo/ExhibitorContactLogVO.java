/*
 * Carries one contact-log entry for an exhibitor: who was contacted, how, what was said,
 * attachments and a recording link, plus when the next contact is due and who is reminded. It is a
 * plain mutable bean. The contact time is held both as a Date and as the string contactTimeStr,
 * and nothing here keeps the two in step, so callers setting one must set the other.
 */
package com.melritra.erp.exhibitionArea.exhibitor.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class ExhibitorContactLogVO extends BaseVO {

    private static final long serialVersionUID = 509990820193591120L;

    private Integer id;

    private Integer exhibitorId;

    private String contactName;

    private Integer contactId;

    private Integer type;

    private String content;

    private String attachmentUrl;
    //录音url
    private String recordUrl;

    /**
     * Date is mutable and the accessors pass the same object in and out without copying, so a
     * caller that changes the Date it passed or received also changes this record.
     */
    private Date contactTime;

    /**
     * The annotation gives 1 for important and 2 for normal; other values and null pass through
     * unchecked.
     */
    @ApiModelProperty("等级（1：重要、2：一般）")
    private Integer level;

    private String contactTimeStr;

    //下次联络时间
    private String nextContactTime;

    //下次联络方式
    private Integer nextContactType;

    //提醒人姓名
    private String nextContactName;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    /**
     * The next contact time is text rather than a Date, so it is neither parsed nor compared with
     * contactTime here.
     */
    public String getNextContactTime() {
        return nextContactTime;
    }

    public void setNextContactTime(String nextContactTime) {
        this.nextContactTime = nextContactTime;
    }

    public Integer getNextContactType() {
        return nextContactType;
    }

    public void setNextContactType(Integer nextContactType) {
        this.nextContactType = nextContactType;
    }

    public String getNextContactName() {
        return nextContactName;
    }

    public void setNextContactName(String nextContactName) {
        this.nextContactName = nextContactName;
    }

    public String getContactTimeStr() {
        return contactTimeStr;
    }

    public void setContactTimeStr(String contactTimeStr) {
        this.contactTimeStr = contactTimeStr;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public void setContactTime(Date contactTime) {
        this.contactTime = contactTime;
    }
}
