package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * @description 展商获取资料返回实体类
 */
@Data
@Builder
@ApiModel
@NoArgsConstructor
@AllArgsConstructor
public class ExhibitorInfoInvitationVO extends BaseVO {
    /**
     * 主键id
     */
    @ApiModelProperty(value = "主键id")
    private Integer id;

    /**
     * 唯一id
     */
    @ApiModelProperty(value = "唯一id")
    private String uniqueId;

    /**
     * 模板名
     */
    @ApiModelProperty(value = "模板名")
    private String name;

    /**
     * 合同公司名
     */
    @ApiModelProperty(value = "合同公司名")
    private String agreementName;

    /**
     * 展位号
     */
    @ApiModelProperty(value = "展位号")
    private String boothNo;

    /**
     * 展馆号
     */
    @ApiModelProperty(value = "展馆号")
    private String boothId;

    /**
     * 邀请函logo
     */
    @ApiModelProperty(value = "邀请函logo")
    private String logoUrl;

    /**
     * 公司简介
     */
    @ApiModelProperty(value = "公司简介")
    private String companyProfile;

    /**
     * 展品
     */
    @ApiModelProperty(value = "展品 （json 字符串）")
    private String exhibits;

    /**
     * 展品列表
     */
    private List<ExhibitorInfoExhibitVO> exhibitList;



}
