/*
 * Holds one contact person of an exhibitor: identity, company role, level, phone numbers with
 * country codes, email, messaging handles, location as ids and names, a master flag, status,
 * remark and audit fields. Lombok generates the accessors, builder and both constructors.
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
 * smdm_exhibitor_contact
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmExhibitorContact extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer exhibitorId;

    private String name;

    private String sex;

    private String company;

    private String department;

    private String position;

    private Integer contactLevel;

    /**
     * A boxed Byte rather than a Boolean, so it can hold null or any byte value, not only two
     * states.
     */
    private Byte abroad;

    /**
     * The country code is kept apart from mobile, so a full number takes both; telCountryNo pairs
     * with tel in the same way.
     */
    private String mobileCountryNo;

    private String mobile;

    private String telCountryNo;

    private String tel;

    private String fax;

    private String email;

    private String qq;

    private String whchat;

    /**
     * As in the master record, each place level is stored as an id plus a name, and both must
     * change together.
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

    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null value throws
     * NullPointerException.
     */
    private Boolean master;

    private Integer status;

    private String createBy;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;

    private String remark;
}
