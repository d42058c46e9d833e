/*
 * Extends the audit detail record with booth, exhibitor, contract and exhibition fields plus
 * search criteria, so one object can carry a joined query row or a search request; Lombok
 * generates its accessors and Swagger documents each field.
 */
package com.melritra.erp.audit.booth.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@ApiModel
@Data
public class SmerpBoothAuditDetailExtend extends SmerpBoothAuditDetail {
    @ApiModelProperty(value = "冗余字段便于查询")
    private Integer isMyApply;

    @ApiModelProperty(value = "展商名称")
    private String agreementExhibitorName;

    @ApiModelProperty(value = "展位号")
    private String booth;

    @ApiModelProperty(value = "展商合同名称")
    private String exhibitorName;

    @ApiModelProperty(value = "展馆")
    private String hall;

    @ApiModelProperty(value = "展位类型 1-标摊 2-光地")
    private Integer boothType;

    @ApiModelProperty(value = "展位面积")
    private Double boothArea;

    @ApiModelProperty(value = "赠送面积")
    private Double boothGiveArea;

    /**
     * Held as Integer, so only whole amounts fit, unlike the Double area and size fields.
     */
    @ApiModelProperty(value = "合同金额")
    private Integer amount;

    @ApiModelProperty(value = "实际金额")
    private Integer actualAmount;

    @ApiModelProperty(value = "特批原因")
    private String speaciallyApplyReason;

    /**
     * Being a Boolean wrapper, it can be null as well as true or false.
     */
    @ApiModelProperty(value = "特批标识")
    private Boolean specciallyApplyFlag;

    @ApiModelProperty(value = "展位高")
    private Double high;

    @ApiModelProperty(value = "折扣")
    private Integer discount;

    @ApiModelProperty(value = "展位宽")
    private Double wide;

    @ApiModelProperty(value = "展会ID")
    private Integer exhibitId;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "项目")
    private Integer projectId;

    /**
     * Together with endCreateTime this bounds a creation-date range for searches; either may be
     * left null.
     */
    @ApiModelProperty(value = "创建开始日期")
    private Date startCreateTime;

    @ApiModelProperty(value = "创建结束日期")
    private Date endCreateTime;

    /**
     * Used as a search filter rather than stored audit data.
     */
    @ApiModelProperty(value = "处理状态 用于高级搜索 1-已处理 2-未处理")
    private Integer progressStatus;
}
