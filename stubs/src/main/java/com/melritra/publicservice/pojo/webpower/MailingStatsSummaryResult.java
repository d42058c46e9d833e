// Stand-in for the public service's Dubbo interface/bean, written for this project; see the README.
package com.melritra.publicservice.pojo.webpower;

import java.io.Serializable;

/**
 * Summary of the statistics of a mailing.
 */
public class MailingStatsSummaryResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
