/*
 * Mutable row model with a narrow subset of booth sale columns: id, exhibitor, booth and hall,
 * booth type and area, actual amount, openAccount flag and status. It has no audit fields.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * smerp_booth_sale20200330
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpBoothSale20200330 extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Double boothArea;

    private String booth;

    private String hall;

    private Integer boothType;

    private Integer exhibitorId;

    private Integer actualAmount;

    private Boolean openAccount;

    private Integer status;

    private Integer id;
}
