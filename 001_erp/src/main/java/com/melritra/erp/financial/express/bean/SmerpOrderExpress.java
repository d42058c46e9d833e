/*
 * Bean pairing an orderId with an expressId, with the same three fields as SmebOrderExpress;
 * Lombok generates its accessors and builder.
 */
package com.melritra.erp.financial.express.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * smerp_order_express
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpOrderExpress extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer orderId;

    private Integer expressId;
}
