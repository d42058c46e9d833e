// Stand-in for the public service's Dubbo interface/bean, written for this project; see the README.
package com.melritra.publicservice.pojo;

import lombok.Data;

import java.io.Serializable;

/**
 * Answer of the public service: code "200" on success, a message, and the data.
 */
@Data
public class Resp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private Object data;
}
