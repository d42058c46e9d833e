/*
 * Bean holding a user id and name, three exhibitor counts, a day text, a status and creation and
 * update timestamps. Lombok generates its accessors, equals, hashCode, toString, a builder and
 * both constructors.
 */
package com.melritra.erp.statistics.exhibitor.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_exhibitor_day_user_statistics
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpExhibitorDayUserStatistics extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer userId;

    private String userName;

    private Integer addedExhibitorCount;

    private Integer exhibitorCount;

    private Integer contactedExhibitorCount;

    /**
     * The day is kept as a String, not a Date, just as the dayTime conditions of the query
     * examples take a String.
     */
    private String dayTime;

    private Integer status;

    private Date createTime;

    private Date lastUpdateTime;
}
