/*
 * Serializable holder pairing a result text with an email address and a name, with Lombok
 * accessors.
 */
package com.melritra.erp.template.email.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class EmailResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String result;

    private String email;

    private String name;
}
