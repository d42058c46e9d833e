/*
 * Serializable flat carrier for a potential exhibitor's contact and location data. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString, and the implicit no-arg
 * constructor remains.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ExhibitorPotentialDto implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class is recompiled, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    private String businessName;

    private String departmentName;

    private String email;

    private String fax;

    private String name;

    private String positionName;

    private String qq;

    private String sex;

    private String telphone;

    private String weixin;

    private String mobile;

    private Integer countryId;

    private String countryName;

    private Integer provinceId;

    private String provinceName;

    private Integer cityId;

    private String cityName;

    private Integer areaId;

    private String areaName;

    private String address;

    private String exhibitorType;

    private String remark;
}
