/*
 * Describes one aging-rule type, with its period kind, a temporary-or-extension flag, valid days
 * and approver settings; Lombok generates accessors, equals and hashCode, a no-argument
 * constructor, an all-argument constructor that the builder calls, and the builder itself.
 */
package com.melritra.erp.exhibitionArea.exhibitor.vo;

import com.melritra.common.vo.BaseVO;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditConfig;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@ApiModel
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class ExhibitorAgingTypeVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "类型名称")
    private String name;

    @ApiModelProperty(value = "时效类型（1-跟进有效期 2-报价单有效期 3-合同有效期）")
    private Integer agingType;

    @ApiModelProperty(value = "1-暂时 2-延期")
    private Integer type;

    @ApiModelProperty(value = "有效天数")
    private Integer days;

    /**
     * Holds the audit config beans as they are, without mapping them to view objects.
     */
    @ApiModelProperty(value = "审批人集合")
    private List<SmdmExhibitorAgingAuditConfig> auditLevelVOList;

    @ApiModelProperty
    private String auditUser;

    @ApiModelProperty
    private String ccIds;

}
