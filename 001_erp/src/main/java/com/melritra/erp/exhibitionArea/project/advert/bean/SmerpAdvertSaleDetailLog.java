/*
 * Minimal log bean with just two fields, linking a log id to a sale id. Lombok supplies the
 * accessors, a builder and both constructors.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * smerp_advert_sale_detail_log
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpAdvertSaleDetailLog extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer saleId;

    private Integer id;
}
