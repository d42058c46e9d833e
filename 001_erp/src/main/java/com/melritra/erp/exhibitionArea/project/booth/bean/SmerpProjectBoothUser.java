/*
 * Holds a row linking a userId, with its userName, to a projectId, named for
 * smerp_project_booth_user, plus audit fields for who created and last updated it.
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
 * smerp_project_booth_user
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpProjectBoothUser extends BaseBean {

    /**
     * Pins the serialization version so it stays fixed when fields are reordered.
     */
    private static final long serialVersionUID = 1L;

    private Integer userId;

    private Integer projectId;

    private Integer id;

    private String userName;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
