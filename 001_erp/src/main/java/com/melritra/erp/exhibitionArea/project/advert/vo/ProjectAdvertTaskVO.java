/*
 * Carries one sales task of an advert project for the API. Its explicit progress getter and setter
 * replace Lombok's, and the Lombok builder sets only fields declared here, not BaseVO's.
 */
package com.melritra.erp.exhibitionArea.project.advert.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @apiNote 广告项目销售任务对应的vo
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class ProjectAdvertTaskVO extends BaseVO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "项目id(smerp_project_advert.id)")
    private Integer projectId;

    @ApiModelProperty(value = "任务名称")
    private String name;

    @ApiModelProperty(value = "开始日期")
    private String beginDate;

    @ApiModelProperty(value = "结束日期")
    private String endDate;

    @ApiModelProperty(value = "负责人id(smdm_user.id)")
    private Integer dutyId;

    @ApiModelProperty(value = "负责人姓名")
    private String dutyName;

    /**
     * Integer cents cap the amount at 2,147,483,647, which is 21,474,836.47 in whole units.
     */
    @ApiModelProperty(value = "金额(单位:分)")
    private Integer money;

    @ApiModelProperty(value = "展会ID")
    private Integer exhibitId;

    @ApiModelProperty(value = "展会名称")
    private String exhibit;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "销售进度")
    private String moneyPercent;

    /**
     * Formats on read: null becomes "0.00%", and any other text gets "%" appended, so "45.50"
     * returns "45.50%" unparsed and unrounded.
     */
    public String getMoneyPercent() {
        if (this.moneyPercent == null) {
            return "0.00%";
        }
        return this.moneyPercent + "%";
    }

    /**
     * Stores the value as given, so callers pass the bare number without the sign.
     */
    public void setMoneyPercent(String moneyPercent) {
        this.moneyPercent = moneyPercent;
    }
}
