/*
 * Fills four sponsor contact placeholders with the name, mobile, telephone and email of the
 * exhibitor agent contact linked to the booth sale. It does so only when the sale's agent flag is
 * true; otherwise this handler leaves those placeholders alone.
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentContact;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentContactService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.pdf.PdfReplacer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PdfBoothAgentReplaceHandler implements PdfReplaceHandler {

    @Autowired
    private SmdmExhibitorAgentContactService exhibitorAgentContactService;

    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        SmerpBoothSale boothSale = PdfReplaceContext.getBoothSale();
        // The contact is loaded before the flag is checked, so findById runs even for sales
        // without an agent. If it returns null while the flag is true, the getters below throw,
        // and PdfReplacerProcess catches the exception.
        SmdmExhibitorAgentContact agentContact = exhibitorAgentContactService.findById(boothSale.getAgentContactId());
        if (boothSale.getAgentFlag()) {
            textReplacer.replaceText("${sponsorContactName}", agentContact.getName(), fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${sponsorContactMobile}", agentContact.getMobile(), fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${sponsorContactTel}", agentContact.getTel(), fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${sponsorContactEmail}", agentContact.getEmail(), fontSizeOther, BaseColor.WHITE);
        }
    }
}
