/*
 * Spring component that fills the "${boothType}" placeholder in a generated PDF, reading the booth
 * sale from PdfReplaceContext, so that context must hold a booth sale before replace is called.
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.pdf.PdfReplacer;

import java.util.Objects;

import org.springframework.stereotype.Component;

/**
 * @description: 展位类型替换
 */
@Component
public class PdfBoothTypeReplaceHandler implements PdfReplaceHandler {
    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        SmerpBoothSale boothSale = PdfReplaceContext.getBoothSale();
        // Only boothType 1 gives "标摊"; any other value, including null (Objects.equals handles
        // it), gives "光地", drawn in white at the shared size 9.
        textReplacer.replaceText("${boothType}", Objects.equals(boothSale.getBoothType(), 1) ? "标摊" : "光地", fontSizeOther, BaseColor.WHITE);
    }
}
