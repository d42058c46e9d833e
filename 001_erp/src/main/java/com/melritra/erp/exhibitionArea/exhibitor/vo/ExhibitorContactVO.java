/*
 * View object for one exhibitor contact person. It holds identity, job, phone numbers with
 * separate country codes, messaging handles, location, and flags such as master and
 * agreementContact.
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
public class ExhibitorContactVO extends BaseVO {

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
     * A Byte wrapper rather than a Boolean, so callers compare numbers; it may also be null.
     */
    private Byte abroad;

    /**
     * The country code and the number are stored apart, so whoever displays them assembles the
     * full number.
     */
    private String mobileCountryNo;

    private String mobile;

    private String telCountryNo;

    private String tel;

    private String fax;

    private String email;

    private String qq;

    private String whchat;

    private Integer countryId;

    private String countryName;

    private Integer provinceId;

    private String provinceName;

    private Integer cityId;

    private String cityName;

    private Integer areaId;

    private String areaName;

    private String address;

    private Boolean master;

    private Integer status;

    private Boolean agreementContact;
}
