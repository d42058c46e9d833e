// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.reservation;

import lombok.Data;

import java.io.Serializable;

/**
 * One item in the orderContent JSON of a service order; prices in cents.
 */
@Data
public class SmebServiceOrderTemp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String serviceListName;
    private String specifica;
    private Integer innerPrice;
    private Integer leasePrice;
    private Integer total;
    private Integer totalPrice;
    private String remark;
}
