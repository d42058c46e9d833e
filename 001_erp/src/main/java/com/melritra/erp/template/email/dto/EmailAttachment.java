/*
 * Serializable holder for one attachment URL, with Lombok accessors.
 */
package com.melritra.erp.template.email.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class EmailAttachment implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
}
