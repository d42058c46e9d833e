/*
 * Fills ${actualAmountUpper} with the booth sale's actual amount written out by
 * Number2UpperUtil.number2CNMontrayUnit. It is the uppercase counterpart of the ${actualAmount}
 * figure.
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.Number2UpperUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;

import org.springframework.stereotype.Component;

import java.math.BigDecimal;

@Component
public class PdfBoothActualAmountUpperReplaceHandler implements PdfReplaceHandler {

    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        // If no sale was set on this thread, this gives null. getActualAmount on the next line
        // then throws, and PdfReplacerProcess catches and prints the exception.
        SmerpBoothSale boothSale = PdfReplaceContext.getBoothSale();
        // Turns fen into yuan with two decimals for the Chinese uppercase form: 150000 becomes 1500.00.
        textReplacer.replaceText("${actualAmountUpper}", Number2UpperUtil.number2CNMontrayUnit(BigDecimal.valueOf(boothSale.getActualAmount().intValue(), 2)), fontSizeOther, BaseColor.WHITE);
    }
}
