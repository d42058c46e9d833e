/*
 * Extends the advert detail with per-request fields such as discount, totals, remark, typeIds and
 * typeName. Lombok @Data adds accessors only; there is no builder for these fields.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

@Data
@ApiModel
public class SmerpAdvertDetailExtend extends SmerpAdvertDetail {

    private Integer discountPrice;

    private Integer total;

    private Integer totalPrice;

    private String remark;

    private Integer discount;

    private List<Integer> typeIds;

    private String typeName;
}
