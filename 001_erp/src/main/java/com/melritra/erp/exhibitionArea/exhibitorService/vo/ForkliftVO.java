/*
 * Carries one exhibitor's forklift booking record: company, booth, contact, the exhibit with its
 * size and weight, and apply and status flags. Lombok generates accessors, both constructors and a
 * builder, and the builder sets only the fields declared here, not those inherited from BaseVO.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description 叉车预约实体类
 */
@Data
@Builder
@ApiModel
@NoArgsConstructor
@AllArgsConstructor
public class ForkliftVO extends BaseVO {
    /**
     * Boxed Integer, so an unset id stays null rather than 0.
     */
    @ApiModelProperty(value = "")
    private Integer id;

    /**
     * 展商id
     */
    @ApiModelProperty(value = "展商id")
    private String exhibitorUniqueId;

    /**
     * 公司名
     */
    @ApiModelProperty(value = "公司名")
    private String comFullName;

    /**
     * 展馆id
     */
    @ApiModelProperty(value = "展馆id")
    private String boothId;

    /**
     * 展位号
     */
    @ApiModelProperty(value = "展位号")
    private String boothNo;

    /**
     * 联系人
     */
    @ApiModelProperty(value = "联系人")
    private String contactName;


    /**
     * 联系电话
     */
    @ApiModelProperty(value = "联系电话")
    private String contactMobile;

    /**
     * 展品
     */
    @ApiModelProperty(value = "展品")
    private String exhibit;

    /**
     * Weight and the dimensions below are free text, so no unit or numeric range is enforced here.
     */
    @ApiModelProperty(value = "")
    private String weight;

    @ApiModelProperty(value = "")
    private String length;

    @ApiModelProperty(value = "")
    private String width;

    @ApiModelProperty(value = "")
    private String height;

    /**
     * Also text; nothing here derives it from the measurements above.
     */
    @ApiModelProperty(value = "")
    private String total;

    /**
     * 是否已申请预约（0：否，1：是）
     */
    @ApiModelProperty(value = "是否已申请预约（0：否，1：是）")
    private Integer isApply;

    /**
     * 状态(1:正常,-1:删除)
     */
    @ApiModelProperty(value = "状态(1:正常,-1:删除)")
    private Integer status;







}
