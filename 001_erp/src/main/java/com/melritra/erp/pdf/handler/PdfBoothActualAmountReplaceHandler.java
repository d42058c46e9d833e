/*
 * Fills ${actualAmount} with the booth sale's actual amount from the context. The amount is
 * narrowed with intValue, widened to Long and formatted by AmountUtil.changeF2Y, at the
 * fontSizeOther size from PdfReplaceHandler.
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.AmountUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;

import org.springframework.stereotype.Component;

@Component
public class PdfBoothActualAmountReplaceHandler implements PdfReplaceHandler {

    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        SmerpBoothSale boothSale = PdfReplaceContext.getBoothSale();
        textReplacer.replaceText("${actualAmount}", AmountUtil.changeF2Y(Long.valueOf(boothSale.getActualAmount().intValue())), fontSizeOther, BaseColor.WHITE);
    }
}
