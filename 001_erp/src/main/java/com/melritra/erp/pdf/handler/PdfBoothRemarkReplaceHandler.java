/*
 * Splits the sale's agreement remark across two placeholders at 50 characters. ${remark1} gets the
 * first 50 and ${remark2} gets the rest, however long it is, while a blank remark empties both.
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.pdf.PdfReplacer;

import org.springframework.stereotype.Component;

@Component
public class PdfBoothRemarkReplaceHandler implements PdfReplaceHandler {

    @Override
    public void replace(PdfReplacer textReplacer) {
        SmerpBoothSale boothSale = PdfReplaceContext.getBoothSale();
        Integer leng = 50;
        if (StringUtil.isBlank(boothSale.getAgreementRemark())) {
            textReplacer.replaceText("${remark1}", "", fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${remark2}", "", fontSizeOther, BaseColor.WHITE);
        } else if (StringUtil.isNotBlank(boothSale.getAgreementRemark()) && boothSale.getAgreementRemark().length() > leng) {
            textReplacer.replaceText("${remark1}", boothSale.getAgreementRemark().substring(0, leng), fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${remark2}", boothSale.getAgreementRemark().substring(leng), fontSizeOther, BaseColor.WHITE);
        } else {
            textReplacer.replaceText("${remark1}", boothSale.getAgreementRemark(), fontSizeOther, BaseColor.WHITE);
            textReplacer.replaceText("${remark2}", "", fontSizeOther, BaseColor.WHITE);
        }
    }
}
