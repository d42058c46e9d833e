/*
 * Holds one exhibitor company's details for the daily new-exhibitor statistics view: names in
 * Chinese and English, contact and web info, location, trade and industry labels, agent brand,
 * follow-up owner and exhibition participation. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString, and the Swagger annotations document each field for the API.
 */
package com.melritra.erp.statistics.exhibitor.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @ClassName AddedExhibitorDetailStatisticsVO
 * @Description 新增展商日统计详情VO
 */
@Data
@ApiModel("新增展商日统计详情VO")
public class AddedExhibitorDetailStatisticsVO extends BaseVO {

    @ApiModelProperty("公司全称")
    private String name;

    @ApiModelProperty("公司简称")
    private String shortName;

    @ApiModelProperty("公司英文名全称")
    private String nameEn;

    @ApiModelProperty("公司英文名简称")
    private String shortNameEn;

    @ApiModelProperty("公司邮政编码")
    private String zipcode;

    @ApiModelProperty("公司网址")
    private String webSite;

    @ApiModelProperty("公司logo地址")
    private String logoUrl;

    @ApiModelProperty("公司微信公众号")
    private String wechat;

    /**
     * Each location level is carried as both an id and a display name, so callers can show the
     * name without looking up the id.
     */
    @ApiModelProperty("国家id")
    private Integer countryId;

    @ApiModelProperty("国家名称")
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

    @ApiModelProperty("详细地址")
    private String address;

    @ApiModelProperty("英文详细地址")
    private String addressEn;

    @ApiModelProperty("公司简介")
    private String synopsis;

    /**
     * Trade and industry labels follow the same id plus name pairing as the location fields.
     */
    @ApiModelProperty("行业标签id")
    private Integer tradeId;

    @ApiModelProperty("行业标签名称")
    private String tradeName;

    @ApiModelProperty("产业标签id")
    private Integer industryId;

    @ApiModelProperty("产业标签名称")
    private String industryName;

    @ApiModelProperty("公司性质")
    private String nature;

    @ApiModelProperty("代理品牌的名称")
    private String agentBrandName;

    @ApiModelProperty("代理品牌的国家")
    private String agentBrandCountry;

    @ApiModelProperty("代理品牌产品")
    private String agentBrandProduct;

    /**
     * This is a wrapper Boolean, so it can be null when the flag is unset.
     */
    @ApiModelProperty("是否知名企业")
    private Boolean wellKnownEnterprises;

    /**
     * The 0/1 in the description corresponds to false/true of this Boolean field.
     */
    @ApiModelProperty("是否人气企业(0:false,1:true)")
    private Boolean wellPopularEnterprises;

    @ApiModelProperty("目标展馆")
    private String targetHall;

    @ApiModelProperty("所属展会")
    private String exhibitionName;

    @ApiModelProperty("企业类型")
    private String type;

    /**
     * The owner's id and name are kept together, as with the other id and name pairs.
     */
    @ApiModelProperty("负责人id")
    private Integer followUpId;

    @ApiModelProperty("负责人姓名")
    private String followUpName;

    @ApiModelProperty("展商分类")
    private String exhibitorType;

    @ApiModelProperty("展品分类")
    private String exhibitsType;

    @ApiModelProperty("主办方记录")
    private String sponsor;

    @ApiModelProperty("发展历程")
    private String developmentHistory;

    @ApiModelProperty("产品简介")
    private String productInfo;

    @ApiModelProperty("主联系人")
    private String masterContact;

    /**
     * Integer, so this stays null when no contact day count is set.
     */
    @ApiModelProperty("距离上次联系天数")
    private Integer lastContactDay;

    @ApiModelProperty("参展年份")
    private Integer year;

    /**
     * A numeric status code whose values are not defined in this class.
     */
    @ApiModelProperty("参展状态")
    private Integer exhibitionStatus;

}
