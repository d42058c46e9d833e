// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.invoice;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Payment voucher uploaded by an exhibitor (smeb_payment_voucher).
 */
@Data
public class SmebPaymentVoucher extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String exhibitorUniqueId;
    private String comFullName;
    private String boothNo;
    private String fileUrl;
    private Date createTime;
}
