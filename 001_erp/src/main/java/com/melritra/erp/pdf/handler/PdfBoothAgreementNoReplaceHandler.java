/*
 * Fills ${agreementNo} with the agreement number from PdfReplaceContext at size 10 rather than
 * fontSizeOther. A number that was never set is passed on as null.
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.pdf.PdfReplacer;

import org.springframework.stereotype.Component;

@Component
public class PdfBoothAgreementNoReplaceHandler implements PdfReplaceHandler {

    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        textReplacer.replaceText("${agreementNo}", PdfReplaceContext.getAgreementNo(), 10, BaseColor.WHITE);
    }
}
