/*
 * Carries one order row for display in the exhibition-area ERP, with Lombok generating accessors,
 * a builder and constructors at compile time. Swagger reads the annotations to describe the model
 * in the API documentation.
 */
package com.melritra.erp.exhibitionArea.order.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The builder and all-args constructor cover only the fields declared here, not those inherited
 * from BaseBean, and the generated equals and hashCode skip superclass fields by default.
 */
@ApiModel
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ViewOrder extends BaseBean {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "")
    private Long platformType;

    @ApiModelProperty(value = "")
    private Integer exhibitorId;

    @ApiModelProperty(value = "")
    private String exhibitorName;

    @ApiModelProperty(value = "")
    private String orderNo;

    @ApiModelProperty(value = "")
    private String agreementExhibitName;

    @ApiModelProperty(value = "")
    private String productName;

    @ApiModelProperty(value = "")
    private Long productType;

    /**
     * The amount fields are boxed Integers, so each may be null, and unboxing one in arithmetic
     * would throw a NullPointerException.
     */
    @ApiModelProperty(value = "")
    private Integer agreementAmount;

    @ApiModelProperty(value = "")
    private Integer paidAmount;

    @ApiModelProperty(value = "")
    private Integer unpaidAmount;

    @ApiModelProperty(value = "")
    private Integer openInvoiceAmount;

    @ApiModelProperty(value = "")
    private Integer serviceStates;

    @ApiModelProperty(value = "")
    private Integer invoiceApply;

    @ApiModelProperty(value = "")
    private Integer createById;

    @ApiModelProperty(value = "")
    private Long invoiceCount;

    @ApiModelProperty(value = "开票状态（1：未，2：已开票，3：开票全）")
    private Integer invoiceStatus;

    private Integer unpaidAmountFlag;

    private Integer year;

    private Integer number;

    private Integer exhibitId;

    private Integer boothId;
}
