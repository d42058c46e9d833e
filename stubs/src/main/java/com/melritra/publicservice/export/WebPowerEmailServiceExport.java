// Stand-in for the public service's Dubbo interface/bean, written for this project; see the README.
package com.melritra.publicservice.export;

import com.melritra.publicservice.pojo.Resp;
import com.melritra.publicservice.pojo.webpower.Email;
import com.melritra.publicservice.pojo.webpower.ExhibitorTemplateField;

/**
 * Mail through Webpower.
 */
public interface WebPowerEmailServiceExport {

    /** Sets up the mailing; data is a Result with its id, code "501" when it fails. */
    Resp addEmail(Email email);

    /**
     * Adds email to the group and sends it the mailing, filled with field; code "200" when sent.
     */
    Resp addRecipientAndSendForErp(Integer campaignId, Integer mailingId, Integer groupId, String email, String lang, ExhibitorTemplateField field, String mailFileUrl, String refileUrl);
}
