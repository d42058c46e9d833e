/*
 * Holds one message tied to a contact log: exhibitor, contact, type, time, receiving user id,
 * status, the exhibitor's name and audit fields. Lombok generates the accessors, builder and both
 * constructors.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smdm_exhibitor_contact_message
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmExhibitorContactMessage extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer exhibitorId;

    /**
     * Points back to the contact log; SmdmExhibitorContactLogExtend holds these messages in its
     * messageList.
     */
    private Integer contactLogId;

    private String contactName;

    private Integer contactId;

    private Integer type;

    private Date contactTime;

    private Integer receiveUserId;

    private Integer status;

    /**
     * The exhibitor's name is copied onto the message, so it does not follow later renames unless
     * it is rewritten.
     */
    private String exhibitorName;

    private String createBy;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
