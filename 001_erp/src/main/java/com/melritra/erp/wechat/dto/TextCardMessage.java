/*
 * Text card content: title, description, button text and link; Lombok @Data supplies accessors and
 * equality.
 */
package com.melritra.erp.wechat.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class TextCardMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;

    private String description;

    private String btntxt;

    private String url;
}
