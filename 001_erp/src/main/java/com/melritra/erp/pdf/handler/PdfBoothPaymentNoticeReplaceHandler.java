/*
 * Fills the payment schedule placeholders and picks one of two layouts by the sale's payment type.
 * Type 1 splits the payment into an advance (预付款) and a remainder (尾款) with the remainder's ratio
 * and amount. Any other type, null included, is shown as full payment (全款) at 100 with the
 * remainder fields blanked. ${advanceAmount} is filled in both cases.
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.AmountUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;

import java.util.Objects;

import org.springframework.stereotype.Component;

@Component
public class PdfBoothPaymentNoticeReplaceHandler implements PdfReplaceHandler {

    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        SmerpBoothSale boothSale = PdfReplaceContext.getBoothSale();
        if (Objects.equals(boothSale.getPaymentType(), 1)) {
            // The remainder ratio is 100 minus the context's advance ratio; for example, an
            // advance ratio of 30 gives 70. The ratio must have been set first, or unboxing it
            // throws.
            textReplacer.replaceText("${surplusRatio}", String.valueOf(100 - PdfReplaceContext.getAdvanceRatio()), fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${surplusAmount}", AmountUtil.changeF2Y(Long.valueOf(boothSale.getSurplusAmount().intValue())), fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${advanceProject}", "预付款", fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${surplusProject}", "尾款", fontSizeOther, BaseColor.WHITE);
        } else {
            // Blanks every remainder placeholder, including ${surplusDate}, which
            // PdfBoothPaymentDateReplaceHandler also targets.
            textReplacer.replaceText("${surplusRatio}", "", fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${surplusAmount}", "", fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${surplusProject}", "", fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${surplusDate}", "", fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${advanceProject}", "全款", fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${advanceRatio}", "100", fontSizeOther, BaseColor.WHITE);
        }
        textReplacer.replaceText("${advanceAmount}", AmountUtil.changeF2Y(Long.valueOf(boothSale.getAdvanceAmount().intValue())), fontSizeOther, BaseColor.WHITE);
    }
}
