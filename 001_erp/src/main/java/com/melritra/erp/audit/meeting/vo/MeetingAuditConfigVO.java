/*
 * Holds a project's meeting audit configuration as a Lombok data object: project and exhibition
 * identity, year and edition number, audit type, copied recipients and a list of discount entries.
 */
package com.melritra.erp.audit.meeting.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Lombok supplies accessors, equals, hashCode, toString, a builder, and both no-argument and
 * all-argument constructors.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class MeetingAuditConfigVO {
    @ApiModelProperty("项目Id")
    private Integer projectId;
    @ApiModelProperty("项目名称")
    private String projectName;
    @ApiModelProperty("展会名称(smerp_exhibit.name)")
    private String exhibitName;
    @ApiModelProperty("年份")
    private Integer year;
    @ApiModelProperty("届数")
    private Integer number;
    @ApiModelProperty("审批类型 1-报价单 2-合同")
    private Integer auditType;
    /**
     * Kept as one raw comma-separated string; nothing here splits or validates it.
     */
    @ApiModelProperty("抄送人的id（逗号分隔）")
    private String ccIds;
    /**
     * Has no default value, so it stays null unless it is set.
     */
    @ApiModelProperty("折扣集合")
    private List<MeetingAuditDiscountVO> discountVOList;
}
