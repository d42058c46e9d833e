/*
 * Carries one exhibitor's exhibit record (company, booth, contact, exhibit, status and timestamps)
 * between layers. Lombok generates its accessors, equality, both constructors and a builder on top
 * of the inherited BaseVO part.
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
 * The builder and all-args constructor cover only the fields declared here, so inherited BaseVO
 * state has to be set afterwards through its own setters.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class TwexhibitRecordVO extends BaseVO {
    @ApiModelProperty("")
    private Integer id;
    @ApiModelProperty("展商id")
    private String exhibitorUniqueId;
    @ApiModelProperty("公司名")
    private String comFullName;
    @ApiModelProperty("展位号")
    private String boothNo;
    @ApiModelProperty("联系人")
    private String contactName;
    @ApiModelProperty("联系电话")
    private String contactMobile;
    @ApiModelProperty("展品")
    private String exhibit;
    @ApiModelProperty("状态(1:正常,-1:删除)")
    private Integer status;
    /**
     * Both timestamps are plain strings, so no date parsing or format check happens in this class.
     */
    @ApiModelProperty("创建时间")
    private String createTime;
    @ApiModelProperty("最后更新时间")
    private String lastUpdateTime;

}
