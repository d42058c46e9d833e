/*
 * Data bean that links an exhibitor id to a user id, with a status. Lombok supplies the accessors,
 * a builder and both constructors.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * smerp_exhibitor_user
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpExhibitorUser extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer exhibitorId;

    private Integer userId;

    /**
     * Declared as Integer, so it can be null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer status;
}
