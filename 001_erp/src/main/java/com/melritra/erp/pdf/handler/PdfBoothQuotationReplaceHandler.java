/*
 * Fills ${quotationNo} with the quotation number from PdfReplaceContext at size 10. When none was
 * set on this thread, the value passed is null.
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.pdf.PdfReplacer;

import org.springframework.stereotype.Component;

@Component
public class PdfBoothQuotationReplaceHandler implements PdfReplaceHandler {

    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        textReplacer.replaceText("${quotationNo}", PdfReplaceContext.getQuotationNo(), 10, BaseColor.WHITE);
    }
}
