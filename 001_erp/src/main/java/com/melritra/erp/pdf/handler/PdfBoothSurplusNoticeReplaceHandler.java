/*
 * Fills the remaining-balance notice. It writes ${newSurplusDate}, labels ${newSurplusProject} as
 * 余款, and fills ${newSurplusAmount} from the sale's unpaid amount through AmountUtil.changeF2Y.
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.AmountUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;

import org.springframework.stereotype.Component;

@Component
public class PdfBoothSurplusNoticeReplaceHandler implements PdfReplaceHandler {

    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        SmerpBoothSale boothSale = PdfReplaceContext.getBoothSale();
        // A non-blank newSurplusDate in the context wins over the sale's own surplus date. That
        // lets a caller show a different date on this notice without changing the sale, and either
        // date is written at size 10.
        if (StringUtil.isNotBlank(PdfReplaceContext.getNewSurplusDate())) {
            textReplacer.replaceText("${newSurplusDate}", PdfReplaceContext.getNewSurplusDate(), 10, BaseColor.WHITE);
        } else {
            textReplacer.replaceText("${newSurplusDate}", DateUtil.toDateShort(boothSale.getSurplusDate()), 10, BaseColor.WHITE);
        }
        textReplacer.replaceText("${newSurplusProject}", "余款", fontSizeOther, BaseColor.WHITE);
        textReplacer.replaceText("${newSurplusAmount}", AmountUtil.changeF2Y(Long.valueOf(boothSale.getUnpaidAmount().intValue())), fontSizeOther, BaseColor.WHITE);
    }
}
