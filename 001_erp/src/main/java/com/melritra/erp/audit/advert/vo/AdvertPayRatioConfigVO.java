/*
 * Holds the advance-payment ratio configured for one project, as a Lombok data object with a
 * builder and both constructors.
 */
package com.melritra.erp.audit.advert.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@ApiModel
public class AdvertPayRatioConfigVO extends BaseVO {
    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "项目id")
    private Integer projectId;

    /**
     * No unit or range is checked here; the value is stored as given.
     */
    @ApiModelProperty(value = "预付款比例")
    private Integer advanceRatio;
}
