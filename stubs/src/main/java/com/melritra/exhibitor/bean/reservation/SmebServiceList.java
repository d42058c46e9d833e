// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.reservation;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Service item that can be booked (smeb_service_list).
 */
@Data
public class SmebServiceList extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer serviceKindId;
    private String name;
    private String nameEn;
    private String imgUrl;
    private String specifica;
    private String specificaEn;
    private String unit;
    private String unitEn;
    private Float innerPrice;
    private String priceRemark;
    private String priceRemarkEn;
    private Float deposit;
    private Integer enable;
    private Integer sort;
    private String serviceKindName;
    /** Price periods of the item, sent with it, not a column. */
    private List<SmebServiceListPrice> priceList;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
