/*
 * Flat view object for an exhibitor's base record. It holds names, classification, location as id
 * and name pairs, contact details, follow-up state and the latest exhibition participation; Lombok
 * generates all accessors and the builder.
 */
package com.melritra.erp.exhibitionArea.exhibitor.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class ExhibitorBaseInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;

    private String nameEn;

    private String shortName;

    private String exhibitionName;

    private String exhibitorType;

    private Integer companyLevel;

    /**
     * Each location level is carried as an id plus its display name, and nothing here keeps the
     * two in step, so whoever fills one must fill the other.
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

    private Integer followUpId;

    private String followUpName;

    private Integer followUpAgingType;

    /**
     * Dates in this view are plain strings, and their format is set wherever the view is filled.
     */
    private String followUpEffectiveDate;

    private Integer delayAuditStatus;

    private String nextContactTime;

    private Integer status;

    private String masterContact;

    private Integer lastContactDay;

    private Integer number;

    private Integer year;

    private Integer exhibitionStatus;
}
