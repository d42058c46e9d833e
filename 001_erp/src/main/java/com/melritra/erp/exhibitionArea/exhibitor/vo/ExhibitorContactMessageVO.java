/*
 * Carries a notification about an exhibitor contact-log entry for one receiving user, together
 * with its read state; Lombok generates accessors, toString, equals and hashCode.
 */
package com.melritra.erp.exhibitionArea.exhibitor.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

@Data
@EqualsAndHashCode(callSuper=false)
public class ExhibitorContactMessageVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "展商id（smdm_exhibitor_baseinfo.id)")
    private Integer exhibitorId;

    @ApiModelProperty(value = "展商联络日志id（smdm_exhibitor_contact_log.id）")
    private Integer contactLogId;

    @ApiModelProperty(value = "展商联系人(smdm_exhibitor_contact.name)")
    private String contactName;

    @ApiModelProperty(value = "联系人id(smdm_exhibitor_contact.id)")
    private Integer contactId;

    @ApiModelProperty(value = "联系人类型（1：打电话，2：发邮件，3：发短信，4：微信，5：QQ，6：见面拜访，7：市场活动，8：其他）")
    private Integer type;

    @ApiModelProperty(value = "联络时间")
    private Date contactTime;

    @ApiModelProperty(value = "接收人id")
    private Integer receiveUserId;

    /**
     * Per the annotation, 0 marks unread and 1 read; the type places no limit on other values.
     */
    @ApiModelProperty(value = "消息通知（0：未读，1：已读）")
    private Integer status;

    @ApiModelProperty(value = "展商名")
    private String exhibitorName;

}
