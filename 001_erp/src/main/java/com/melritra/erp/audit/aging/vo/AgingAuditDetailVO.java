/*
 * Data holder for one approval record of an exhibitor's extension request, exposed through Swagger
 * annotations and built with Lombok. Records can nest through the details list, so one entry can
 * carry a group of entries of the same shape.
 */
package com.melritra.erp.audit.aging.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AgingAuditDetailVO extends BaseVO {
	@ApiModelProperty("id")
	private Integer id;

	@ApiModelProperty("展商id")
	private Integer exhibitorId;

	@ApiModelProperty("审批级别(smdm_exhibitor_aging_audit_config.audit_level)")
	private Integer auditLevel;

	@ApiModelProperty("审批人id(smdm_user.id)")
	private Integer userId;

	@ApiModelProperty("审批人姓名(smdm_user.name)")
	private String userName;

	@ApiModelProperty("审批结果(1:通过,2:拒绝)")
	private Integer auditResult;

	@ApiModelProperty("审批描述")
	private String auditDesc;

	@ApiModelProperty("申请人姓名")
	private String applyUser;

	@ApiModelProperty("申请人id")
	private Integer applyUserId;

	/**
	 * The time is held as text, so its format is whatever the producer wrote.
	 */
	@ApiModelProperty("审批时间")
	private String auditTime;

	@ApiModelProperty("审批内容")
	private String auditContent;

	@ApiModelProperty("延期类型id")
	private Integer agingTypeId;

	@ApiModelProperty("唯一id，用来区分同展商同审批类型的情况")
	private String uniqueId;

	private String exhibitorName;

	private Integer agingDays;

	private String agingName;

	@Builder.Default
	private List<AgingAuditDetailVO> details = new ArrayList<>();

	private String wechatNo;
}
