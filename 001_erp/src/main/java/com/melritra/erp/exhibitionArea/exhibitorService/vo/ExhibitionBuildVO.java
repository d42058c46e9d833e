/*
 * Carries an exhibitor's booth-build request to and from the API, with its model shown in Swagger:
 * who the exhibitor is, where the booth sits, contact details, the fascia board choice, company
 * names in two languages, and build details such as the standard booth setup, an uploaded file
 * path, carpet-laying time and partition and special notes. Lombok writes the accessors,
 * equals/hashCode, toString, the builder and both constructors, but the builder and all-args
 * constructor set only the fields declared here, not any inherited from BaseVO.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ExhibitionBuildVO extends BaseVO {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "参展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "参展商名称")
    private String exhibitor;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "展馆号")
    private String boothId;

    @ApiModelProperty(value = "联系人")
    private String contactName;

    @ApiModelProperty(value = "联系人手机号码")
    private String contactMobile;

    @ApiModelProperty(value = "联系人座机号码")
    private String contactPhone;

    @ApiModelProperty(value = "联系人邮箱")
    private String contactEmail;

    @ApiModelProperty(value = "楣板类型(1:统一楣板,2:自定义楣板)")
    private Integer template;

    @ApiModelProperty(value = "公司名称（中文）")
    private String companyName;

    @ApiModelProperty(value = "公司名称（英文）")
    private String companyEname;

    @ApiModelProperty(value = "标准展位配置")
    private String standardBooth;

    @ApiModelProperty(value = "文件路径")
    private String fileUrl;

    /**
     * Held as free text, so no date or time format is checked at this level.
     */
    @ApiModelProperty(value = "申请铺地毯时间")
    private String decTime;

    @ApiModelProperty(value = "是否需要间隔板说明")
    private String clapboardDesc;

    @ApiModelProperty(value = "特殊要求说明")
    private String remark;

}
