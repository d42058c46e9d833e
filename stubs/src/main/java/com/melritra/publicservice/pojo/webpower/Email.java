// Stand-in for the public service's Dubbo interface/bean, written for this project; see the README.
package com.melritra.publicservice.pojo.webpower;

import lombok.Data;

import java.io.Serializable;

/**
 * Mailing to set up in Webpower.
 */
@Data
public class Email implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer campaignId;
    private String emailName;
    private String subject;
    private String lang;
    private Integer senderId;
    private String fromName;
    private String emailHtml;
    /** Attachment urls, comma separated. */
    private String emailFileUrl;
}
