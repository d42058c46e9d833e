/*
 * Mutable row model for a booth project. It holds its own name and begin and end dates, the
 * exhibition's id, name and dates, and year and number. It also holds a parentId with parentName
 * stored alongside, plus audit fields. Unlike the advert project, it has no status or totalTarget.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_project_booth
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpProjectBooth extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer parentId;

    private Date beginDate;

    private Date endDate;

    private Integer id;

    private Integer exhibitId;

    private String name;

    private String exhibitName;

    private Integer year;

    private Integer number;

    private Date exhibitEndDate;

    private Date exhibitBeginDate;

    private String parentName;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
