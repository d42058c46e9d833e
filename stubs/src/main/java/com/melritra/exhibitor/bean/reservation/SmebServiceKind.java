// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.reservation;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Kind of online-booked service (smeb_service_kind).
 */
@Data
public class SmebServiceKind extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String kindName;
    private String kindNameEn;
    private String paymentMethod;
    private String prompt;
    private String promptEn;
    private Integer enable;
    private Integer sort;
    private String boothType;
    /** Roles the kind is open to, sent with the form, not a column. */
    private List<Integer> roleIds;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
