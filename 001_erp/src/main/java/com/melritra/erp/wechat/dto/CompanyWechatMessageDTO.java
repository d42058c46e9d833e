/*
 * Message body with a type, an agent id, a text card and its recipient; Lombok generates
 * accessors.
 */
package com.melritra.erp.wechat.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class CompanyWechatMessageDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String msgtype;

    private String agentid;

    private TextCardMessage textcard;

    private String touser;
}
