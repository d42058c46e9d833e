/*
 * Lombok @Data subclass of the project advert entity. It adds participant and project id lists,
 * and a list of the same extended type for child projects. It also adds coded search and scope
 * fields and a sales progress value.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @ClassName SmerpProjectAdvertExtend
 * Description 广告项目扩展类
 **/
@Data
@ApiModel
public class SmerpProjectAdvertExtend extends SmerpProjectAdvert {

    @ApiModelProperty(value = "参与人ids")
    private List<Integer> userIds;
    @ApiModelProperty(value = "子项目存放")
    private List<SmerpProjectAdvertExtend> projectAdverts;
    @ApiModelProperty(value = "数据层级")
    private Integer dataLevel;
    @ApiModelProperty(value = "项目搜索类型(1:我创建的,2:我负责的,3:我参与的,4:与我相关)")
    private Integer projectType;
    /**
     * Codes: 1 all data, 2 all department projects, 3 sub-projects.
     */
    @ApiModelProperty(value = "1 查看所有数据 2 查看部门所有项目 3 子项目")
    private Integer userLevel;
    @ApiModelProperty(value = "用户id")
    private Integer userId;
    @ApiModelProperty(value = "项目ID集合")
    private List<Integer> projectIds;
    @ApiModelProperty(value = "父级项目标识")
    private Integer isParentProject;
    /**
     * Codes: 1 all, 2 expired, 3 not expired.
     */
    @ApiModelProperty(value = "过期状态1:全部，2：已到期，3：未到期")
    private Integer expireStatus;
    /**
     * Sales progress is held as a String, not a number.
     */
    @ApiModelProperty(value = "销售进度")
    private String moneyPercent;
}
