/*
 * Holds one order's display fields for an exhibition area, documented for Swagger, with Lombok
 * generating accessors, equality, toString, both constructors and a builder; it has no behaviour
 * of its own.
 */
package com.melritra.erp.exhibitionArea.order.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Builder relies on the all-args constructor, whose parameters follow field declaration order; the
 * no-args constructor allows empty creation followed by setters.
 */
@Data
@ApiModel
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ViewOrderVO extends BaseVO {

    @ApiModelProperty("")
    private Integer id;

    @ApiModelProperty("")
    private Long platformType;

    @ApiModelProperty("")
    private Integer exhibitorId;

    @ApiModelProperty("")
    private String exhibitorName;

    @ApiModelProperty("")
    private String orderNo;

    @ApiModelProperty("")
    private String agreementExhibitName;

    @ApiModelProperty("")
    private String productName;

    @ApiModelProperty("")
    private Long productType;

    /**
     * The amount fields are independent: nothing here derives the unpaid amount from the agreement
     * and paid amounts, so the code that fills them keeps them consistent.
     */
    @ApiModelProperty("")
    private Integer agreementAmount;

    @ApiModelProperty("")
    private Integer paidAmount;

    @ApiModelProperty("")
    private Integer unpaidAmount;

    @ApiModelProperty("")
    private Integer openInvoiceAmount;

    @ApiModelProperty("")
    private Integer serviceStates;

    @ApiModelProperty("")
    private Integer invoiceApply;

    @ApiModelProperty("")
    private Long invoiceCount;

}
