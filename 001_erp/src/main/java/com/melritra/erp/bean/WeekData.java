/*
 * Holds the Monday in stime, the Sunday in etime and the week number in windex. getWeekData fills
 * them through the all-argument constructor, which takes the fields in that order.
 */
package com.melritra.erp.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * One calendar week as DaysUtil.getWeekData gives it; not stored in a table.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class WeekData implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("周一")
    private Date stime;

    @ApiModelProperty("周日")
    private Date etime;

    /**
     * Text rather than a number, e.g. "23" from String.valueOf of Calendar.WEEK_OF_YEAR.
     */
    @ApiModelProperty("第几周")
    private String windex;
}
