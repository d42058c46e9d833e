/*
 * Holds one score record for an exhibitor: five integer criteria, a free-text evaluation, the
 * scorer's name and audit fields. Lombok generates the accessors, a builder and the constructors.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmExhibitorScore extends BaseBean {

    /**
     * Keep this value fixed; changing it makes Java serialization reject instances serialized
     * before the change.
     */
    private static final long serialVersionUID = -4833940577561986843L;
    
    private Integer id;

    /**
     * smd_exhibitor参展商id
     */
    private Integer exhibitorId;

    /**
     * 品牌影响力
     */
    private Integer brandInfluence;

    /**
     * 展会面积
     */
    private Integer exhibitionArea;

    /**
     * 展期超三年
     */
    private Integer exhibitionOverThreeYear;

    /**
     * 协办合作主办
     */
    private Integer cooperationHost;

    /**
     * 按时付款
     */
    private Integer paymentTimely;

    /**
     * 评语
     */
    private String evaluation;

    /**
     * 打分人姓名
     */
    private String scoreUserName;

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
     * 最后一次更新时间
     */
    private Date lastUpdateTime;

    /**
     * 备注
     */
    private String remark;



}
