/*
 * Carries one row of a daily booth sales report: the exhibition, staff member, hall, day and sales
 * status code. It is a plain Serializable bean whose getters and setters store and return each
 * value with no checks or conversion.
 */
package com.melritra.erp.statistics.booth.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel("日报表销售详情")
public class BoothSalesDayStatisticsDTO implements Serializable {

    private String exhibitionName;
    private String staffName;
    private String hall;
    /**
     * Holds a full java.util.Date, so any time-of-day part is kept as set; nothing here trims it
     * to the calendar day.
     */
    private Date dayTime;
    /**
     * 日报表销售状态
     */
    @ApiModelProperty("日报表销售状态(1:合同发出,2:合同回签,3:已付定金,4:结清余款,5:未付定金（已回签）)")
    private Integer serviceStates;



    public String getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public Date getDayTime() {
        return dayTime;
    }

    public void setDayTime(Date dayTime) {
        this.dayTime = dayTime;
    }

    public Integer getServiceStates() {
        return serviceStates;
    }

    /**
     * Accepts any Integer, including null or values outside the documented codes 1 to 5, because
     * no range check is made here.
     */
    public void setServiceStates(Integer serviceStates) {
        this.serviceStates = serviceStates;
    }
}
