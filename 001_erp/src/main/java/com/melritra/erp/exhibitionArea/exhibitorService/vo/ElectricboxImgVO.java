/*
 * Carries one exhibitor's electric-box image record: exhibitor and company identity, booth
 * location and area, the image file URL and a contact person. Lombok generates accessors, a
 * builder and both constructors, and Swagger reads each property label for the API documentation.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ElectricboxImgVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "展商id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "公司名")
    private String comFullName;

    /**
     * Labelled as the exhibition hall number; the booth itself is held in boothNo.
     */
    @ApiModelProperty(value = "展馆号")
    private String boothId;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    /**
     * Kept as text, so any unit or format comes through unparsed.
     */
    @ApiModelProperty(value = "展位面积")
    private String boothArea;

    @ApiModelProperty(value = "图片地址")
    private String fileUrl;

    @ApiModelProperty(value = "联系人")
    private String contactName;

    @ApiModelProperty(value = "联系电话")
    private String contactPhone;
}
