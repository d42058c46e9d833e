/*
 * Carries one booth sale plus extra data for display, querying and export, as a Lombok bean
 * extending SmerpBoothSale. Single-value fields copy contact, sponsor, exhibition and order
 * details beside the sale. List fields and the date pair hold query filters. The fields marked for
 * export hold amounts and text labels in printable form.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for the fields declared in this
 * class.
 */
@ApiModel
@Data
public class SmerpBoothSaleExtend extends SmerpBoothSale {


    /**
     * Per their descriptions, these four fields are redundant copies kept on the sale record.
     */
    @ApiModelProperty("冗余字段")
    private String contactEmail;
    @ApiModelProperty("冗余字段")
    private String contactPhone;

    @ApiModelProperty("冗余字段")
    private String contactName;

    @ApiModelProperty("冗余字段")
    private String sponsorName;

    @ApiModelProperty("展会名称")
    private String exhibitionName;

    @ApiModelProperty("展会id")
    private Integer exhibitId;

    @ApiModelProperty("订单号")
    private String orderNo;

    @ApiModelProperty("届数")
    private Integer number;

    @ApiModelProperty("年份")
    private Integer year;

    /**
     * The contract amount is an Integer, while the export amounts below are Double.
     */
    @ApiModelProperty("合同金额")
    private Integer agreementAmount;

    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("订单类型")
    private Integer orderType;

    @ApiModelProperty("代理公司 冗余")
    private String agentName;
    /**
     * 展会id集合
     */
    @ApiModelProperty("展会id集合")
    private List<Integer> exhibitionIds;
    /**
     * 销售类型，1:自售,2:代理
     */
    @ApiModelProperty("销售类型，1:自售,2:代理")
    private Integer saleType;

    /**
     * 展馆集合
     */
    @ApiModelProperty("展馆集合")
    private List<String> halls;

    /**
     * 项目id集合
     */
    @ApiModelProperty("项目id集合")
    private List<Integer> projectIds;

    /**
     * Export amounts use Double and are kept apart from the inherited sale values.
     */
    @ApiModelProperty("原价--导出")
    private Double exportAmount;

    @ApiModelProperty("实际金额--导出")
    private Double exportActualAmount;

    @ApiModelProperty("已付金额--导出")
    private Double exportPaidAmount;

    @ApiModelProperty("未付金额--导出")
    private Double exportUnpaidAmount;

    /**
     * 销售状态集合
     */
    @ApiModelProperty("销售状态集合")
    private List<Integer> serviceStateses;

    /**
     * Unlike its neighbours, this field has no Swagger description.
     */
    private Date createAgreementTime;

    @ApiModelProperty("销售类型--导出")
    private String saleTypeStr;
    @ApiModelProperty("展位类型--导出")
    private String boothTypeStr;

    @ApiModelProperty("销售状态--导出")
    private String serviceStatesStr;

    /**
     * Per their descriptions, startDate and endDate bound a range on creation time.
     */
    @ApiModelProperty("创建时间起")
    private Date startDate;
    @ApiModelProperty("创建时间止")
    private Date endDate;
}
