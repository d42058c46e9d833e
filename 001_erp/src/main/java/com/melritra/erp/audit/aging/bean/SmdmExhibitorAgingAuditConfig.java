/*
 * Holds one row of the exhibitor aging audit configuration table, carrying the aging type, the
 * audit level, the assigned user and audit fields. Lombok generates accessors, a builder and both
 * constructors.
 */
package com.melritra.erp.audit.aging.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smdm_exhibitor_aging_audit_config
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmExhibitorAgingAuditConfig extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer agingTypeId;

    private Integer auditLevel;

    private Integer userId;

    private String userName;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false; unboxing a null in a
     * plain if throws.
     */
    private Boolean isWriteApplyReason;

    private String ccIds;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
