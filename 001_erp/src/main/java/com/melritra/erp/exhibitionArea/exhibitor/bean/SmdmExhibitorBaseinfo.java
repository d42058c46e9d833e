/*
 * Holds one exhibitor's master record: names, type, level, location, contact channels, target
 * hall, descriptions, follow-up owner and timing, audit status, next contact time, status, remark
 * and audit fields. Lombok generates the accessors, builder and both constructors. The equals and
 * hashCode from @Data compare only the fields declared here.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smdm_exhibitor_baseinfo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmExhibitorBaseinfo extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;

    private String nameEn;

    private String shortName;

    private String exhibitionName;

    private String exhibitorType;

    private Integer companyLevel;

    /**
     * Each place level, country, province, city and area, is held as an id and as a name, so a
     * change to one must also update the other.
     */
    private Integer countryId;

    private String countryName;

    private Integer provinceId;

    private String provinceName;

    private Integer cityId;

    private String cityName;

    private Integer areaId;

    private String areaName;

    private String address;

    private String addressEn;

    private String zipcode;

    private String webSite;

    private String tel;

    private String fax;

    private String targetHall;

    private String synopsis;

    private String productInfo;

    /**
     * The follow-up person is also stored twice, as an id and as followUpName, and
     * SmdmExhibitorBaseinfoExample can filter on either.
     */
    private Integer followUpId;

    private String followUpName;

    private Integer followUpAgingType;

    /**
     * Used with andFollowUpEffectiveDateLessThan in SmdmExhibitorBaseinfoExample to select rows
     * whose date falls before a given Date.
     */
    private Date followUpEffectiveDate;

    private Integer delayAuditStatus;

    private Date nextContactTime;

    private Integer status;

    private String createBy;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;

    private String remark;
}
