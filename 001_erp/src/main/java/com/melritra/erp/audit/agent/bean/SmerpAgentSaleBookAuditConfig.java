/*
 * Holds one row of the agent sale-book audit configuration table named in the class comment.
 * Lombok generates accessors, equals, hashCode, toString, a builder and both constructors.
 */
package com.melritra.erp.audit.agent.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_agent_sale_book_audit_config
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpAgentSaleBookAuditConfig extends BaseBean {

    private static final long serialVersionUID = 1L;

    private String hall;

    private Integer projectId;

    private Integer saleType;

    /**
     * Several ids are held in a single String, not a list; its format is set by whoever writes it.
     */
    private String ccIds;

    private Integer auditLevel;

    private Integer id;

    private Integer userId;

    private String userName;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;

    private String remark;
}
