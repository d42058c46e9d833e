/*
 * Holds one exhibitor vehicle record (plate, owner, contact, images, pass validity) as a value
 * object; Lombok generates accessors, equals, hashCode, toString, a builder and both constructors.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@ApiModel
public class BluecarInfoVO extends BaseVO {
    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "公司名")
    private String comFullName;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "车牌号码")
    private String carNo;

    @ApiModelProperty(value = "车辆所有人")
    private String carOwner;

    @ApiModelProperty(value = "联系人姓名")
    private String contactName;

    @ApiModelProperty(value = "联系人电话")
    private String contactMobile;

    /**
     * Several image locations share one string, so readers split it on commas.
     */
    @ApiModelProperty(value = "图片地址(多个以逗号,分隔)")
    private String fileUrl;

    @ApiModelProperty(value = "合成图片地址")
    private String synthesisFileUrl;

    @ApiModelProperty(value = "状态(1:正常,-1:删除)")
    private Integer status;

    @ApiModelProperty(value = "临时证件")
    private String temporaryNo;

    /**
     * Validity times stay plain strings; nothing here parses them or checks their order.
     */
    @ApiModelProperty(value = "证件开始时间")
    private String effectiveStartTime;

    @ApiModelProperty(value = "证件结束时间")
    private String effectiveEndTime;

    @ApiModelProperty(value = "审核状态（0：未，1：已）")
    private Integer approveStatus;

}
