/*
 * Carries one sale-book approval configuration entry (project, hall, level, sale type, approver
 * and copied users) between layers and into the Swagger docs. Lombok generates the accessors, both
 * constructors and a builder. The nested list can also carry per-level approver entities alongside
 * the flat fields.
 */
package com.melritra.erp.audit.agent.vo;

import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditConfig;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@ApiModel
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BookAuditConfigVO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("项目id(smerp_project_booth.id)")
    private Integer projectId;

    @ApiModelProperty("展馆号")
    private String hall;

    @ApiModelProperty("审批等级(1,2,3...)")
    private Integer auditLevel;

    @ApiModelProperty("0-全部 1-展位 2-广告 3-会议")
    private Integer saleType;

    @ApiModelProperty("审批人id(smdm_user.id)")
    private Integer userId;

    @ApiModelProperty("审批人姓名(smdm_user.name)")
    private String userName;

    /**
     * The copied user ids are kept packed in one comma-separated string, so callers must split and
     * join them themselves.
     */
    @ApiModelProperty("抄送人员id集合 ，分割")
    private String ccIds;

    @ApiModelProperty("审批人集合")
    private List<SmerpAgentSaleBookAuditConfig> auditLevelVOList;

}
