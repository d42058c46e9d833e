/*
 * Holds one invitation record's data as a Lombok bean, with Swagger annotations describing each
 * field for the API documentation.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

@ApiModel
@Data
public class InvitationVO extends BaseVO {
    @ApiModelProperty("主键id")
    private Integer id;

    @ApiModelProperty("品牌名")
    private String brandName;

    @ApiModelProperty("唯一id")
    private String uniqueId;

    @ApiModelProperty("模板id")
    private Integer templateId;

    @ApiModelProperty("公司邀请函模板id")
    private Integer exhibitorInfoInvitationId;

    @ApiModelProperty("二维码url")
    private String qrCodeUrl;

    @ApiModelProperty("合同公司名")
    private String agreementName;

    @ApiModelProperty("展位号")
    private String boothNo;

    @ApiModelProperty("展馆号")
    private String boothId;

    /**
     * Lombok builds a builder from this constructor, so a builder call can set any of the nine
     * fields, and any field it leaves unset stays null.
     */
    @Builder
    public InvitationVO(Integer id, String brandName, String uniqueId, Integer templateId, Integer exhibitorInfoInvitationId, String qrCodeUrl, String agreementName, String boothNo, String boothId) {
        this.id = id;
        this.brandName = brandName;
        this.uniqueId = uniqueId;
        this.templateId = templateId;
        this.exhibitorInfoInvitationId = exhibitorInfoInvitationId;
        this.qrCodeUrl = qrCodeUrl;
        this.agreementName = agreementName;
        this.boothNo = boothNo;
        this.boothId = boothId;
    }

    public InvitationVO() {
    }

}
