/*
 * Carries one email recipient: the exhibitor id plus the recipient's address and name, with
 * Swagger labels for the API docs; ExhibitorEmail groups a list of these under one template id.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dto;

import io.swagger.annotations.ApiModelProperty;

public class EmailDto {
    @ApiModelProperty("展商id")
    private Integer exhibitorId;

    /**
     * The address is stored unchecked; null or any string is kept as set.
     */
    @ApiModelProperty("收件人邮箱")
    private String recieverEmail;

    @ApiModelProperty("收件人姓名")
    private String recieverName;

    public Integer getExhibitorId() {
        return exhibitorId;
    }

    public void setExhibitorId(Integer exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public String getRecieverEmail() {
        return recieverEmail;
    }

    public void setRecieverEmail(String recieverEmail) {
        this.recieverEmail = recieverEmail;
    }

    public String getRecieverName() {
        return recieverName;
    }

    public void setRecieverName(String recieverName) {
        this.recieverName = recieverName;
    }
}
