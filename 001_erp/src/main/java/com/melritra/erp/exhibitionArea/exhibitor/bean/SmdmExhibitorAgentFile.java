/*
 * Holds one agreement file of an exhibitor agent: its name and URL, agreement period, approval
 * state with initiate and decision times, and audit fields. Lombok supplies accessors, both
 * constructors and a builder.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**   
* @Description: 招商代理协议文件表
*/
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
@Builder
public class SmdmExhibitorAgentFile extends BaseBean {
    private Integer id;
    @ApiModelProperty("招商代理id")
    private Integer exhibitorAgentId;
    @ApiModelProperty("协议文件名")
    private String fileName;
    @ApiModelProperty("协议url")
    private String fileUrl;
    @ApiModelProperty("审批状态（0：未发起，1：审判中，2：审判通过,3：审批不通过）")
    private Integer approvalStatus;
    @ApiModelProperty("协议开始时间")
    private Date agreementStartTime;
    @ApiModelProperty("协议结束时间")
    private Date agreementEndTime;
    @ApiModelProperty("审批时间")
    private Date approvalTime;
    /**
     * approvalInitiateTime and approvalTime are separate fields, so both the time a request was
     * raised and the time it was decided are kept.
     */
    @ApiModelProperty("审批发起时间")
    private Date approvalInitiateTime;
    private Integer status;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
    private String remark;
}
