/*
 * Carries a project's advance-payment ratio setting. Lombok generates accessors, constructors and
 * a builder over id, projectId and advanceRatio only, and by default equals and hashCode ignore
 * BaseVO's fields.
 */
package com.melritra.erp.config.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 
 * @Description:基础配置定金比例
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class MeetingPayRatioConfigVO extends BaseVO {

    @ApiModelProperty("")
    private Integer id;

    //项目id
    @ApiModelProperty("项目id")
    private Integer projectId;

    //预付款比例
    @ApiModelProperty("预付款比例")
    private Integer advanceRatio;



}
