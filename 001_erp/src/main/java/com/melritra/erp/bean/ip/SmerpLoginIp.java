/*
 * Holds one row of smerp_login_ip: one allowed login IP as text, with a remark and the creator and
 * last-updater audit fields. Several allowed addresses therefore take one row each.
 */
package com.melritra.erp.bean.ip;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_login_ip
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpLoginIp extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * 允许登录的ip
     */
    private String ip;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 最后更新人
     */
    private String lastUpdateBy;

    /**
     * 最后更新时间
     */
    private Date lastUpdateTime;
}
