/*
 * Extends the agent-sale booking audit detail with query-only fields that the controller fills
 * from request parameters or the session and passes to the detail service as a filter model;
 * Lombok generates the accessors.
 */
package com.melritra.erp.audit.agent.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
@ApiModel
public class SmerpAgentSaleBookAuditDetailExtend extends SmerpAgentSaleBookAuditDetail {

    /**
     * The applied-by-me listing sets this to ErpConstant.STATUS_NORMAL, and the other listings
     * leave it null.
     */
    @ApiModelProperty("冗余字段便于查询")
    private Integer isMyApply;

    private String exhibitorName;

    @ApiModelProperty("展会ID")
    private Integer exhibitId;

    @ApiModelProperty("届数")
    private Integer number;

    @ApiModelProperty("年份")
    private Integer year;

    @ApiModelProperty("项目")
    private Integer projectId;

    @ApiModelProperty("创建开始日期")
    private Date startCreateTime;

    @ApiModelProperty("创建结束日期")
    private Date endCreateTime;

    @ApiModelProperty("处理状态 用于高级搜索 1-已处理 2-未处理")
    private Integer progressStatus;


}
