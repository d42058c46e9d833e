/*
 * A plain value object that carries one contact-log record for statistics output. It holds the
 * exhibition name, the record and exhibitor ids, the contact person, the integer contact-method
 * type, the content, attachment and recording locations, two string forms of the contact time, and
 * the planned next contact. It extends BaseVO and has only paired getters and setters, with no
 * validation or conversion.
 */
package com.melritra.erp.statistics.exhibitor.vo;

import com.melritra.common.vo.BaseVO;

public class ContactLogDetailStatisticsVO extends BaseVO {

    /**
     * The exhibition name shown with the record. It has no source comment and, like every field
     * here, is only set and read through its own accessor pair.
     */
    private String exhibitionName;

    // 资源编号
    private Integer id;
    // 参展商
    private Integer exhibitorId;
    // 联系人
    private String contactName;
    // 联系人Id
    private Integer contactId;
    // 联系方式类型
    private Integer type;
    // 联系内容
    private String content;
    // 附件地址
    private String attachmentUrl;
    // 录音
    private String recordUrl;
    // 联系时间
    private String contactTime;
    // 联系时间
    private String contactTimeStr;
    // 下次联系时间
    private String nextContactTime;
    // 下次联系方式
    private Integer nextContactType;
    // 下次联系人Name
    private String nextContactName;

    public String getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    /**
     * The recording location is a plain string, and no format or existence check is made on it
     * here.
     */
    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public String getNextContactTime() {
        return nextContactTime;
    }

    public void setNextContactTime(String nextContactTime) {
        this.nextContactTime = nextContactTime;
    }

    /**
     * The next contact method is stored as a bare Integer code, like type, and this class neither
     * checks nor translates it.
     */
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

    /**
     * A second string form of the contact time, kept next to contactTime. The two setters are
     * independent, so whoever fills this object decides what each holds and must keep them
     * consistent.
     */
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

    public String getContactTime() {
        return contactTime;
    }

    public void setContactTime(String contactTime) {
        this.contactTime = contactTime;
    }
}
