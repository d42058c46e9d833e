/*
 * Extends the agent bean with an agreement start date, an agreement end date and an approval
 * status, with Lombok generating accessors and Swagger documenting the fields.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@ApiModel
@Data
public class SmdmExhibitorAgentExtend extends SmdmExhibitorAgent{
    @ApiModelProperty("协议开始时间")
    private Date agreementStartTime;
    @ApiModelProperty("协议结束时间")
    private Date agreementEndTime;
    @ApiModelProperty("审批状态")
    private Integer approvalStatus;
}
