/*
 * Carries one row of advert sale detail for an API response. It holds the advert and exhibitor
 * names, sale type, business state code, quantity, sale date and salesperson. Lombok generates
 * accessors, equals/hashCode, a builder and both constructors.
 */
package com.melritra.erp.exhibitionArea.project.advert.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class AdvertSaleDetailVO {

    @ApiModelProperty(value = "广告名称")
    private String detailName;

    @ApiModelProperty(value = "展商名称")
    private String exhibitorName;

    @ApiModelProperty(value = "销售类型(自售,代理)")
    private Integer saleType;

    @ApiModelProperty(value = "业务状态(1:价格确认,2:提交报价单审批,3:报价单审批拒绝,4:报价单审批通过,5:提交合同审批,6:合同审批拒绝,7:合同审批通过,8:待付款,9:已付部分款,10:交易完成)")
    private Integer serviceStates;

    @ApiModelProperty(value = "数量")
    private Integer total;

    /**
     * Sale date is kept as text, so its format is whatever the producer writes; nothing here
     * parses it.
     */
    @ApiModelProperty(value = "销售日期")
    private String createTime;

    @ApiModelProperty(value = "业务员")
    private String createBy;
}
