// Stand-in for the public service's Dubbo interface/bean, written for this project; see the README.
package com.melritra.publicservice.pojo.webpower;

import lombok.Data;

import java.io.Serializable;

/**
 * Values put into the fields of an exhibitor mail template.
 */
@Data
public class ExhibitorTemplateField implements Serializable {

    private static final long serialVersionUID = 1L;

    private String exhibitorName;
    private String boothNo;
    private String sponsorName;
    private String sponsorEmail;
    private String sponsorPhone;
    private String sponsorTelphone;
    private String sponsorQq;
}
