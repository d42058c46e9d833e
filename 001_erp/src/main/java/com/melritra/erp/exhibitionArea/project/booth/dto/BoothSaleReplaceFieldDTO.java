/*
 * Request body that pairs a sale ID with a ReplaceFieldDTO of new booth values and an integer type
 * code, with Lombok-generated accessors.
 */
package com.melritra.erp.exhibitionArea.project.booth.dto;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel
public class BoothSaleReplaceFieldDTO implements Serializable {

    private Integer saleId; //销售ID

    private ReplaceFieldDTO  fieldDTO;

    private Integer type;



}
