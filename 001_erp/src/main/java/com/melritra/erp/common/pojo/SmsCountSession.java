package com.melritra.erp.common.pojo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Kept in Redis under the mobile number: the day's count of codes sent, the last send and the
 * last code.
 */
@Data
public class SmsCountSession implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer count;

    private Date sendDate;

    private String smsCode;
}
