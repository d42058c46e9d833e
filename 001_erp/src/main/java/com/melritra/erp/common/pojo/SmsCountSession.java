package com.melritra.erp.common.pojo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Kept in Redis under the mobile number: the day's count of codes sent, the last send, the
 * last code and the wrong guesses at it.
 */
@Data
public class SmsCountSession implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * count and errorCount are boxed and start null, not zero, on a new object.
     */
    private Integer count;

    private Date sendDate;

    private String smsCode;

    private Integer errorCount;
}
