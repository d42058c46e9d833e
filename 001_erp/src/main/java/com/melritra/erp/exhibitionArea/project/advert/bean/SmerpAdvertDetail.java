/*
 * Data bean for one advert item. It holds pricing with a minimum, stock as remaining and total
 * counts, a type link, placement and display details, and create and update records; Lombok
 * supplies the accessors and the builder.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_advert_detail
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpAdvertDetail extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer minPrice;

    private String name;

    private Integer price;

    private Integer id;

    /**
     * Nothing in this class ties remainCount to totalCount.
     */
    private Integer remainCount;

    private Integer totalCount;

    private Integer enable;

    private Integer typeId;

    private String position;

    private String imgUrl;

    private String specification;

    private String unit;

    private String saleObject;

    private String showEffect;

    private String showTime;

    private String createBy;

    private Integer createById;

    /**
     * The Date getters return the stored object itself, so edits to that object change the bean.
     */
    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
