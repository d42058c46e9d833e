/*
 * Value object holding one exhibitor's booth details, payment flags, pass counts and sign-in
 * record; Lombok generates its accessors, builder and constructors, and Swagger annotations
 * document each field.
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

/**
 * Besides the builder and all-field constructor, the no-argument constructor lets frameworks
 * create an empty instance and fill fields through setters.
 */
@ApiModel
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class PassTicketTotalVO extends BaseVO {
    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "合同公司名")
    private String agreementName;

    @ApiModelProperty(value = "展馆号")
    private String boothId;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "展位面积")
    private String boothArea;

    /**
     * Integer flag where 0 means not fully paid and 1 means fully paid.
     */
    @ApiModelProperty(value = "展位费缴费情况（0：未缴清，1：已缴清）")
    private Integer boothCost;

    /**
     * Uses the same 0/1 encoding as the booth fee flag.
     */
    @ApiModelProperty(value = "水电费缴费情况（0：未缴清，1：已缴清）")
    private Integer exhibitorCost;

    @ApiModelProperty(value = "展商证标准数量")
    private Integer standardNumber;

    @ApiModelProperty(value = "已申领数量")
    private Integer claimedNumber;

    @ApiModelProperty(value = "制证数量")
    private Integer accreditationNumber;

    @ApiModelProperty(value = "已领取数量")
    private Integer receiveNumber;

    @ApiModelProperty(value = "已缴费数量")
    private Integer costNumber;

    @ApiModelProperty(value = "未缴费数量")
    private Integer unCostNumber;

    @ApiModelProperty(value = "签到时间")
    private String signTime;

    @ApiModelProperty(value = "签到人")
    private String signPerson;

    @ApiModelProperty(value = "签到手机号码")
    private String signMobile;

    @ApiModelProperty(value = "领取人")
    private String receivePerson;

    /**
     * Stored as an Integer flag like the payment fields, not a boolean.
     */
    @ApiModelProperty(value = "担保情况（0：否，1：是）")
    private Integer isGuarantee;

    @ApiModelProperty(value = "")
    private Integer status;

    /**
     * Carries no Swagger description, so it shows undocumented in the API model.
     */
    private Integer count;
}
