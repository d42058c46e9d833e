/*
 * Wraps a self-service order with its exhibition names, session number, year and hall number, plus
 * an invoice-apply value. Lombok generates its accessors, both constructors and a builder, and
 * every field is optional.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.bean;

import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel
public class SmebServiceOrderDto {

    @ApiModelProperty(value = "自服务订单对象")
    private SmebServiceOrder smebServiceOrder;

    @ApiModelProperty(value = "展会集合")
    private List<String> exhibitName;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "展馆号")
    private String boothId;

    /**
     * This field has no Swagger description, so its values are defined only by the code that sets
     * and reads it.
     */
    private Integer invoiceApply;

}
