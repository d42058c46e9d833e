/*
 * Fills ${advanceDate} and ${surplusDate} with the sale's advance and surplus dates, each
 * formatted by DateUtil.toDateShort. PdfBoothPaymentNoticeReplaceHandler also writes an empty
 * ${surplusDate} for sales that are not type 1. What that placeholder shows therefore depends on
 * handler order and on how PdfReplacer treats a placeholder that was already replaced.
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.pdf.PdfReplacer;

import org.springframework.stereotype.Component;

@Component
public class PdfBoothPaymentDateReplaceHandler implements PdfReplaceHandler {

    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        SmerpBoothSale boothSale = PdfReplaceContext.getBoothSale();
        textReplacer.replaceText("${advanceDate}", DateUtil.toDateShort(boothSale.getAdvenceDate()), fontSizeOther, BaseColor.WHITE);
        textReplacer.replaceText("${surplusDate}", DateUtil.toDateShort(boothSale.getSurplusDate()), fontSizeOther, BaseColor.WHITE);
    }
}
