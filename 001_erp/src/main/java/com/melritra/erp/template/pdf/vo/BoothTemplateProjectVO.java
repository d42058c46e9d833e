/*
 * View object for a booth template-project link that carries the template's type and both file
 * URLs. The ApiModelProperty texts, in Chinese, label each field in the API docs, and templateType
 * takes the codes 1 to 5 listed there.
 */
package com.melritra.erp.template.pdf.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class BoothTemplateProjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    @ApiModelProperty("项目id")
    private Integer projectId;

    @ApiModelProperty("模版id")
    private Integer templateId;

    @ApiModelProperty("模版类型 1-报价单 2-参展合同 3-付款通知函 4-余款通知函 5-参展确认函")
    private Integer templateType;

    @ApiModelProperty("中文模版路径")
    private String cnFileUrl;

    @ApiModelProperty("英文模版路径")
    private String enFileUrl;
}
