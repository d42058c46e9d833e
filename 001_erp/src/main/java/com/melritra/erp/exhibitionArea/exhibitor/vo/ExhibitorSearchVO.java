/*
 * Holds two search filters for exhibitors: the company's full name and the name of the person
 * following up. A filter that is never set stays null.
 */
package com.melritra.erp.exhibitionArea.exhibitor.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

public class ExhibitorSearchVO extends BaseVO {

    /**
     * Fixed serialization identity for this search object.
     */
    private static final long serialVersionUID = -8411061781486184397L;

    @ApiModelProperty("公司全称")
    private String name;

    @ApiModelProperty("负责人姓名")
    private String followUpName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFollowUpName() {
        return followUpName;
    }

    public void setFollowUpName(String followUpName) {
        this.followUpName = followUpName;
    }

}
