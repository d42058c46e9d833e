/*
 * Data bean for one exhibitor other-exhibition log row. Lombok supplies the accessors, a builder
 * and both constructors; the all-args constructor is needed because NoArgsConstructor would
 * otherwise stop the builder from making its own.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smdm_exhibitor_other_exhibition_log
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmExhibitorOtherExhibitionLog extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer exhibitorId;

    private String exhibitionName;

    private Integer number;

    private Integer year;

    private Integer exhibitionStatus;

    private Integer status;

    private String createBy;

    /**
     * The Lombok getter hands out this same mutable Date object, so changing it changes the bean.
     */
    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
