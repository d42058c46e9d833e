/*
 * Holds one row of the booth audit configuration table: a booth type with a discount range from
 * minDiscount to maxDiscount, the user at an audit level, the project, hall and audit type, and
 * audit fields. Lombok generates accessors, a builder and constructors.
 */
package com.melritra.erp.audit.booth.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_booth_audit_config
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpBoothAuditConfig extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer boothType;

    /**
     * Upper bound of the range, compared with >= by the example's
     * andMaxDiscountGreaterThanOrEqualTo.
     */
    private Integer maxDiscount;

    private Integer minDiscount;

    private Integer userId;

    private String userName;

    private Integer auditLevel;

    private Boolean isWriteApplyReason;

    private String ccIds;

    private Integer id;

    private Integer projectId;

    private String hall;

    private Integer auditType;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;

    private String remark;
}
