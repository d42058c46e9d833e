package com.melritra.erp.common.pojo;

import lombok.Data;

import java.io.Serializable;

/**
 * The cookie the client sets to carry the exhibitor search ticket.
 */
@Data
public class ExhibitorAgentCookie implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String value;

    /**
     * maxAge is boxed, so an unset lifetime is null rather than zero.
     */
    private Integer maxAge;

    private String path;

    private String domain;
}
