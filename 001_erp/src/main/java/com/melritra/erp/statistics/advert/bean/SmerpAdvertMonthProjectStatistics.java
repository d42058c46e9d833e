/*
 * Bean for one month's advert statistics per source and type. It holds target, payable and actual
 * amounts, exhibitor counts split by payment state, a status and two timestamps.
 */
package com.melritra.erp.statistics.advert.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_advert_month_project_statistics
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpAdvertMonthProjectStatistics extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer sourceId;

    private String sourceName;

    private Integer type;

    private Integer targetAmount;

    private Integer payableAmount;

    private Integer actualAmount;

    private Integer exhibitorCount;

    private Integer downPaymentExhibitorCount;

    private Integer paymentAllExhibitorCount;

    private Integer unpaidExhibitorCount;

    /**
     * A String, which SmerpAdvertMonthProjectStatisticsExample filters by exact text, as one value
     * or an IN list.
     */
    private String monthTime;

    private Integer status;

    private Date createTime;

    private Date lastUpdateTime;
}
