/*
 * Carries one exhibitor lead between layers and into the Swagger-described API: its source,
 * company, location, contact channels, who claimed it, its exhibition status and the last contact.
 * It holds data only, with no logic, and everything beyond the fields comes from Lombok and the
 * BaseVO parent.
 */
package com.melritra.erp.exhibitionArea.exhibitor.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
@Builder
public class ExhibitorCluesLibraryVO extends BaseVO {

    @ApiModelProperty("")
    private Integer id;

    @ApiModelProperty("转化后的展商id")
    private Integer exhibitorBaseinfoId;

    @ApiModelProperty("展商来源名称")
    private String sourceName;

    @ApiModelProperty("公司全称")
    private String name;

    @ApiModelProperty("展商分类")
    private String exhibitorType;

    /**
     * Each location level, from country down to area, is held as an id and a name together, so the
     * two can disagree if set separately.
     */
    @ApiModelProperty("国家id")
    private Integer countryId;

    @ApiModelProperty("国家")
    private String countryName;

    @ApiModelProperty("省份id")
    private Integer provinceId;

    @ApiModelProperty("省份名称")
    private String provinceName;

    @ApiModelProperty("城市id")
    private Integer cityId;

    @ApiModelProperty("城市名称")
    private String cityName;

    @ApiModelProperty("区域id")
    private Integer areaId;

    @ApiModelProperty("区域名称")
    private String areaName;

    @ApiModelProperty("公司地址")
    private String address;

    @ApiModelProperty("公司联系人")
    private String contactName;

    @ApiModelProperty("联系人性别")
    private String contactSex;

    @ApiModelProperty("联系人部门")
    private String contactDepartment;

    @ApiModelProperty("联系人职位")
    private String contactPosition;

    @ApiModelProperty("联系人手机")
    private String contactMobile;

    @ApiModelProperty("联系人座机")
    private String contactTel;

    @ApiModelProperty("联系人微信号")
    private String contactWechat;

    @ApiModelProperty("联系人传真")
    private String contactFax;

    @ApiModelProperty("联系人邮箱")
    private String contactEmail;

    @ApiModelProperty("联系人qq")
    private String contactQq;

    /**
     * The claim and contact times are Strings, so no date format is enforced here.
     */
    @ApiModelProperty("领取人id")
    private Integer ledUpId;

    @ApiModelProperty("领取人姓名")
    private String ledUpName;

    @ApiModelProperty("领取时间")
    private String ledUpTime;

    @ApiModelProperty("参展状态（1：未确定，2：不参战，3：有意向，4：已参展）")
    private Integer exhibitionStatus;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("最后一次联络时间")
    private String contactTimeLast;

    @ApiModelProperty("蜂巢联络记录")
    private String contactRemark;
}
