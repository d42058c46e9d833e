/*
 * Fills the placeholder named ${amount} with the booth sale's area, not a money figure. The area
 * is converted with String.valueOf and written at the fontSizeOther size.
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.pdf.PdfReplacer;

import org.springframework.stereotype.Component;

@Component
public class PdfBoothAmountReplaceHandler implements PdfReplaceHandler {

    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        SmerpBoothSale boothSale = PdfReplaceContext.getBoothSale();
        textReplacer.replaceText("${amount}", String.valueOf(boothSale.getBoothArea()), fontSizeOther, BaseColor.WHITE);
    }
}
