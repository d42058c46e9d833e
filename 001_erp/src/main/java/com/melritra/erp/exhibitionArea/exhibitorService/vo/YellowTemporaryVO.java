/*
 * Carries one temporary pass record: its session number, pass number, issue date, validity window,
 * QR code link and availability status. Lombok generates the getters, setters, equals/hashCode,
 * both constructors and a builder.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class YellowTemporaryVO extends BaseVO{
    @ApiModelProperty("")
    private Integer id;
    @ApiModelProperty("届数")
    private Integer number;
    @ApiModelProperty("通行证编号")
    private String trafficNo;
    /**
     * The issue date and validity times are plain strings, so no date format is checked when they
     * are set.
     */
    @ApiModelProperty("发证日期")
    private String certificateTime;
    @ApiModelProperty("有效开始时间")
    private String effectiveStartTime;
    @ApiModelProperty("有效结束时间")
    private String effectiveEndTime;
    @ApiModelProperty("二维码")
    private String qrUrl;
    /**
     * Only -1 (unavailable) and 1 (available) are documented, but the boxed Integer may also be
     * null.
     */
    @ApiModelProperty("-1：不可用，1：可用")
    private Integer status;
}
