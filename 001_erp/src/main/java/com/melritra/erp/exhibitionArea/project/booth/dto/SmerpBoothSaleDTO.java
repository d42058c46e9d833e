/*
 * Filter for booth sale queries that extends the shared BaseBean with product type, exhibition
 * name, booth count, year and related exhibitor agent. The booth sale service's
 * listAgentExhibitors takes it as its parameter. Each field has a plain getter and setter with no
 * checks, so a field stays null until a caller sets it.
 */
package com.melritra.erp.exhibitionArea.project.booth.dto;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModelProperty;

public class SmerpBoothSaleDTO extends BaseBean {

    /**
     * A fixed serial version ID keeps serialized instances readable across builds as long as this
     * value is left unchanged.
     */
    private static final long serialVersionUID = -2595001785642111303L;

    /**
     * 1:展位,2:广告,3:会议室
     */
    @ApiModelProperty(value = "产品类型(1:展位,2:广告,3:会议室)")
    private Integer orderType;

    /**
     * 展会名称
     */
    private String exhibitionName;

    /**
     * 展位数量
     */
    private Integer numbers;

    /**
     * 年份
     */
    private Integer year;

    /**
     * 相关展商
     */
    private Integer exhibitorAgentId;

    public Integer getExhibitorAgentId() {
        return exhibitorAgentId;
    }

    public void setExhibitorAgentId(Integer exhibitorAgentId) {
        this.exhibitorAgentId = exhibitorAgentId;
    }

    public Integer getOrderType() {
        return orderType;
    }

    /**
     * Any Integer is accepted here; the codes 1, 2 and 3 are only documented, not enforced.
     */
    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public Integer getNumbers() {
        return numbers;
    }

    public void setNumbers(Integer numbers) {
        this.numbers = numbers;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
