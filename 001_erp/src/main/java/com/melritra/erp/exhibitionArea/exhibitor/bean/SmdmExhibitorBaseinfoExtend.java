/*
 * Widens the exhibitor base-info entity into one carrier for contact details and exhibition
 * filters, with Lombok generating the accessors. Contacts appear both as a list and as flat
 * single-contact fields. Exhibition participation is described twice, once for the chosen
 * exhibitions and once for other exhibitions, each by session number, year and status.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel
@Data
public class SmdmExhibitorBaseinfoExtend extends SmdmExhibitorBaseinfo {

    //展商联系人信息
    private List<SmdmExhibitorContact> contactList;  //展商联系人信息
    /**
     * These flat fields hold one contact's details beside contactList, and nothing in this class
     * keeps the two in step.
     */
    private String contactName;//联系人名称
    private String contactType;//联系人类型
    private String contactSex;//联系人性别
    private String contactAddress;//联系人地址
    private String contactTel;//联系人电话
    private String contactCountryNo;//联系国际区号
    private String contactMobile;//联系人手机
    private String contactEmail;//联系人邮箱
    private String contactFax;//联系人传真
    private String contactQq;//联系人QQ
    private String contactDepartment;//联系人部门
    private String contactPosition;//联系人职位
    private String contactRemark;//联系人备注
    private String contactLevelExcel;//联系人级别Excel


    /**
     * 省市区除外
     */
    @ApiModelProperty(value = "省市区除外")
    private Integer notInArea;

    /**
     * 参展届数
     */
    @ApiModelProperty(value = "参展届数")
    private Integer number;

    /**
     * 参展年份
     */
    @ApiModelProperty(value = "参展年份")
    private Integer year;

    /**
     * 参展状态
     */
    @ApiModelProperty(value = "参展状态")
    private Integer exhibitionStatus;

    /**
     * 主联系人
     */
    @ApiModelProperty(value = "主联系人")
    private String masterContact;

    /**
     * 距离上次联系天数
     */
    @ApiModelProperty(value = "距离上次联系天数")
    private Integer lastContactDay;

    /**
     * 展会id
     */
    @ApiModelProperty(value = "展会id")
    private List<Integer> exhibitionIds;

    @ApiModelProperty(value = "公司等级")
    private String companyLevelExcel;

    /**
     * Wrapper-typed fields such as this one stay null, not zero, when unset.
     */
    private Integer pageIndex;

    @ApiModelProperty(value = "其他展会名称")
    private List<String> otherExhibitionNames;

    @ApiModelProperty(value = "其他展会届数")
    private Integer otherNumber;

    @ApiModelProperty(value = "其他展会年份")
    private Integer otherYear;

    @ApiModelProperty(value = "其他展会参展状态")
    private Integer otherExhibitionStatus;

}
