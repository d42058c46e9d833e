/*
 * Bean for one shipment: its express and payment numbers, sender and recipient company, name,
 * phone and address, routing and label codes, a status and audit fields. Each field maps one
 * value; Lombok generates accessors, builder and both constructors.
 */
package com.melritra.erp.financial.express.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_express
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpExpress extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String expressNo;

    private String payNo;

    private String sendComName;

    private String sendName;

    private String sendPhone;

    private String sendAddress;

    private String recipientsComName;

    private String recipients;

    private String recipientsPhone;

    private String recipientsAddress;

    private String route;

    private String destcode;

    private String destRouteLabel;

    private String destTeamCode;

    private String twoDimensionCode;

    private String abFlag;

    private String xbFlag;

    private String proCode;

    private String printIcon;

    private String sourceTransferCode;

    private Integer status;

    private Integer createById;

    private String createBy;

    /**
     * Audit times are java.util.Date here, unlike the string dates of the VO classes in this
     * document.
     */
    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
