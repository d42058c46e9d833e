/*
 * Holds one contact event with an exhibitor: which contact, a type code, content, attachment and
 * record URLs, contact time, a level and audit fields. Lombok generates the accessors and builder.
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
 * smdm_exhibitor_contact_log
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmExhibitorContactLog extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer exhibitorId;

    /**
     * The contact is stored both by name and by contactId, so a change to one must also update the
     * other.
     */
    private String contactName;

    private Integer contactId;

    private Integer type;

    private String content;

    private String attachmentUrl;

    private String recordUrl;

    private Date contactTime;

    private Integer level;

    private String createBy;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
