/*
 * Describes one exhibitor vehicle entry: the company, exhibitor id and booth, whether it is for
 * move-in or move-out, the car and trailer plates, the driver's name and phone, a temporary pass
 * number and the pass validity window. Lombok supplies the accessors, a builder and both
 * constructors.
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
public class YellowcarInfoVO extends BaseVO{
    @ApiModelProperty("")
    private Integer id;
    @ApiModelProperty("公司名")
    private String comFullName;
    @ApiModelProperty("展商id")
    private String exhibitorUniqueId;
    @ApiModelProperty("展位号")
    private String boothNo;
    /**
     * The type is kept as the text "1" (move-in) or "2" (move-out), not as a number.
     */
    @ApiModelProperty("类型(1:布展,2:撤展)")
    private String infoType;
    @ApiModelProperty("车牌号码")
    private String carNo;
    @ApiModelProperty("挂车号码")
    private String trailerNo;
    @ApiModelProperty("司机姓名")
    private String driverName;
    @ApiModelProperty("司机电话")
    private String driverPhone;
    @ApiModelProperty("临时证件")
    private String temporaryNo;
    @ApiModelProperty("通行证开始时间")
    private String effectiveStartTime;
    @ApiModelProperty("通行证结束时间")
    private String effectiveEndTime;
}
