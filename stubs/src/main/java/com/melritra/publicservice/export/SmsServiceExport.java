// Stand-in for the public service's Dubbo interface/bean, written for this project; see the README.
package com.melritra.publicservice.export;

import com.melritra.publicservice.pojo.Resp;

/**
 * Text messages.
 */
public interface SmsServiceExport {

    /** Sends content to mobile; code "200" when sent. */
    Resp sendCode(String mobile, String content);
}
