/*
 * Lombok @Data adds accessors, equals, hashCode and toString to this subclass of the advert sale
 * entity. It adds copies of contact, sponsor and agent names, plus exhibition and order details.
 * It also carries exhibition and project id lists, a creation-time range and a nested list of
 * extended sale details.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * @ClassName SmerpAdvertSaleExtend
 * Description 广告销售扩展类
 **/
@Data
@ApiModel
public class SmerpAdvertSaleExtend extends SmerpAdvertSale {

    @ApiModelProperty(value = "冗余字段")
    private String contactEmail;
    @ApiModelProperty(value = "冗余字段")
    private String contactPhone;
    @ApiModelProperty(value = "冗余字段")
    private String contactName;
    @ApiModelProperty(value = "冗余字段")
    private String sponsorName;
    @ApiModelProperty(value = "展会名称")
    private String exhibitionName;
    @ApiModelProperty(value = "订单号")
    private String orderNo;
    @ApiModelProperty(value = "届数")
    private Integer number;
    @ApiModelProperty(value = "年份")
    private Integer year;
    /**
     * The contract amount is an Integer, so it holds only whole values.
     */
    @ApiModelProperty(value = "合同金额")
    private Integer agreementAmount;
    @ApiModelProperty(value = "代理公司 冗余")
    private String agentName;
    @ApiModelProperty(value = "展会id集合")
    private List<Integer> exhibitionIds;
    /**
     * Codes: 1 is sold directly, 2 is sold through an agent.
     */
    @ApiModelProperty(value = "销售类型，1:自售,2:代理")
    private Integer saleType;
    @ApiModelProperty(value = "项目id集合")
    private List<Integer> projectIds;
    /**
     * Each element is itself an extended detail object, so a sale and its detail lines travel
     * together.
     */
    @ApiModelProperty(value = "广告销售详情")
    private List<SmerpAdvertDetailExtend> details;
    /**
     * Together with endDate, this labels a creation-time range.
     */
    @ApiModelProperty("创建时间起")
    private Date startDate;
    @ApiModelProperty("创建时间止")
    private Date endDate;
}
