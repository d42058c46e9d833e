/*
 * Tells a caller which discount approval path applies to a meeting-project request, who approves
 * it at each level, and whether the applicant must give a reason; Lombok supplies the accessors,
 * builder and constructors.
 */
package com.melritra.erp.audit.meeting.vo;

import com.melritra.erp.audit.booth.vo.AuditLevelVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * 会议项目 折扣审批实体
 **/
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class MeetingAuditDiscountVO {

    @ApiModelProperty(value = "审批折扣类型（1：正常折扣，2：特殊折扣）")
    private Integer auditDiscountType;

    @ApiModelProperty(value = "审批人集合")
    private List<AuditLevelVO> auditLevelVOList;

    /**
     * The boxed Boolean stays null when unset, not false.
     */
    @ApiModelProperty(value = "是否填写申请原因")
    private Boolean isWriteApplyReason;
}
