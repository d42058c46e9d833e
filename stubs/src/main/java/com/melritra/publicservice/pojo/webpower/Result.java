// Stand-in for the public service's Dubbo interface/bean, written for this project; see the README.
package com.melritra.publicservice.pojo.webpower;

import lombok.Data;

import java.io.Serializable;

/**
 * Data of the answer to addEmail: the id of the mailing set up.
 */
@Data
public class Result implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer emailId;
}
