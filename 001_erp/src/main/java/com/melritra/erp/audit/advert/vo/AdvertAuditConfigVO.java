/*
 * Describes one audit configuration for an exhibition project: the project, the exhibition edition
 * by year and number, whether it covers quotations (1) or contracts (2), the comma-separated
 * copied user ids, and the discount entries.
 */
package com.melritra.erp.audit.advert.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Lombok generates the accessors, equals, hashCode and toString; the builder uses the all-args
 * constructor, and the no-args constructor allows an empty instance to be filled through setters.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class AdvertAuditConfigVO {

    /**
     * 项目
     */
    @ApiModelProperty("项目Id")
    private Integer projectId;
    @ApiModelProperty("项目名称")
    private String projectName;
    /**
     * 展会名
     */
    @ApiModelProperty("展会名称(smerp_exhibit.name)")
    private String exhibitName;
    /**
     * 年份
     */
    @ApiModelProperty("年份")
    private Integer year;
    /**
     * 届数
     */
    @ApiModelProperty("届数")
    private Integer number;
    /**
     * 审批类型 1-报价单 2-合同
     */
    @ApiModelProperty("审批类型 1-报价单 2-合同")
    private Integer auditType;
    /**
     * 审核抄送人
     */
    @ApiModelProperty("抄送人的id（逗号分隔）")
    private String ccIds;

    /**
     * 折扣集合
     */
    @ApiModelProperty("折扣集合")
    private List<AdvertAuditDiscountVO> discountVOList;

}
