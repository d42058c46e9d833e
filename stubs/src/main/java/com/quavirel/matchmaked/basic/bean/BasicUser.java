// Stand-in for the matchmaking service's Dubbo interface/bean, written for this project; see the README.
package com.quavirel.matchmaked.basic.bean;

import lombok.Data;

import java.io.Serializable;

/**
 * User of the matchmaking service.
 */
@Data
public class BasicUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private String company;
}
