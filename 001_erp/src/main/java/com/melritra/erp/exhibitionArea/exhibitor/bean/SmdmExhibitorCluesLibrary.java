package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * @description 展商线索库表
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmdmExhibitorCluesLibrary extends BaseBean {
    // id
    @ApiModelProperty(value = "")
    private Integer id;
    // 转化后的展商id
    @ApiModelProperty(value = "转化后的展商id")
    private Integer exhibitorBaseinfoId;
    // 展商来源名称
    @ApiModelProperty(value = "展商来源名称")
    private String sourceName;
    // 公司全称
    @ApiModelProperty(value = "公司全称")
    private String name;
    // 展商分类
    @ApiModelProperty(value = "展商分类")
    private String exhibitorType;
    // 国家id
    @ApiModelProperty(value = "国家id")
    private Integer countryId;
    // 国家
    @ApiModelProperty(value = "国家")
    private String countryName;
    // 省份id
    @ApiModelProperty(value = "省份id")
    private Integer provinceId;
    // 省份名称
    @ApiModelProperty(value = "省份名称")
    private String provinceName;
    // 城市id
    @ApiModelProperty(value = "城市id")
    private Integer cityId;
    // 城市名称
    @ApiModelProperty(value = "城市名称")
    private String cityName;
    // 区域id
    @ApiModelProperty(value = "区域id")
    private Integer areaId;
    // 区域名称
    @ApiModelProperty(value = "区域名称")
    private String areaName;
    // 公司地址
    @ApiModelProperty(value = "公司地址")
    private String address;
    // 公司联系人
    @ApiModelProperty(value = "公司联系人")
    private String contactName;
    // 联系人性别
    @ApiModelProperty(value = "联系人性别")
    private String contactSex;
    // 联系人部门
    @ApiModelProperty(value = "联系人部门")
    private String contactDepartment;
    // 联系人职位
    @ApiModelProperty(value = "联系人职位")
    private String contactPosition;
    // 联系人手机
    @ApiModelProperty(value = "联系人手机")
    private String contactMobile;
    // 联系人座机
    @ApiModelProperty(value = "联系人座机")
    private String contactTel;
    // 联系人微信号
    @ApiModelProperty(value = "联系人微信号")
    private String contactWechat;
    // 联系人传真
    @ApiModelProperty(value = "联系人传真")
    private String contactFax;
    // 联系人邮箱
    @ApiModelProperty(value = "联系人邮箱")
    private String contactEmail;
    // 联系人qq
    @ApiModelProperty(value = "联系人qq")
    private String contactQq;
    // 领取人id
    @ApiModelProperty(value = "领取人id")
    private Integer ledUpId;
    // 领取人姓名
    @ApiModelProperty(value = "领取人姓名")
    private String ledUpName;
    // 领取时间
    @ApiModelProperty(value = "领取时间")
    private Date ledUpTime;
    // 参展状态（1：未确定，2：不参战，3：有意向，4：已参展）
    @ApiModelProperty(value = "参展状态（1：未确定，2：不参战，3：有意向，4：已参展）")
    private Integer exhibitionStatus;
    // 状态
    @ApiModelProperty(value = "状态")
    private Integer status;
    // 创建人
    @ApiModelProperty(value = "创建人")
    private String createBy;
    // 创建时间
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    // 最后修改人
    @ApiModelProperty(value = "最后修改人")
    private String lastUpdateBy;
    // 最后更新时间
    @ApiModelProperty(value = "最后更新时间")
    private Date lastUpdateTime;
    // 备注
    @ApiModelProperty(value = "备注")
    private String remark;

    // 蜂巢联络记录
    @ApiModelProperty(value = "蜂巢联络记录")
    private String contactRemark;

    // 展会名称
    @ApiModelProperty(value = "展会名称")
    private String exhibitionName;

    // 上一次联络时间
    private Date contactTimeLast;
    // name filter of the list query, not a column
    private String searchKey;
}
