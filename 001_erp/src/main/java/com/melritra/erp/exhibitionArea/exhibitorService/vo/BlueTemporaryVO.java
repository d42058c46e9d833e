/*
 * Data holder for a vehicle's temporary pass: plate, pass number, issue date, validity window kept
 * as strings, QR code URL, edition number and match status. Lombok generates the accessors,
 * builder, constructors, toString and equals/hashCode, and the Swagger annotations describe each
 * field.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode
@ApiModel
public class BlueTemporaryVO extends BaseVO {

    @ApiModelProperty("")
    private Integer id;

    @ApiModelProperty("届数")
    private Integer number;

    @ApiModelProperty("车牌号")
    private String licenseNo;

    @ApiModelProperty("通行证编号")
    private String trafficNo;


    @ApiModelProperty("发证日期")
    private String certificateTime;

    @ApiModelProperty("有效开始时间")
    private String effectiveStartTime;

    @ApiModelProperty("有效结束时间")
    private String effectiveEndTime;

    @ApiModelProperty("二维码")
    private String qrUrl;

    /**
     * 0 means unmatched and 1 means matched.
     */
    @ApiModelProperty("匹配状态（0：未匹配，1：已匹配）")
    private Integer matchStatus;

    @ApiModelProperty("")
    private String remark;

}
