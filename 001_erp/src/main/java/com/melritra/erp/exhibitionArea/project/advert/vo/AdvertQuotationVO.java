/*
 * Holds one quotation record linked to a booth sale, with its number, file location, business
 * stage and validity flag. It is a Lombok data object with a builder.
 */
package com.melritra.erp.exhibitionArea.project.advert.vo;

import com.melritra.common.vo.BaseVO;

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
public class AdvertQuotationVO extends BaseVO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "展位销售记录id(smerp_booth_sale.id)")
    private Integer saleId;

    @ApiModelProperty(value = "报价单编号")
    private String quotationNo;

    /**
     * This is a plain Integer, not an enum, so a code outside the listed values passes through
     * unchecked.
     */
    @ApiModelProperty(value = "业务状态(1:折扣审核,5:审批通过,7:发送报价单,20:折扣审批拒绝)")
    private Integer serviceStates;

    @ApiModelProperty(value = "报价单文件url")
    private String fileUrl;

    @ApiModelProperty(value = "状态(1:有效,-1:作废)")
    private Integer status;
}
