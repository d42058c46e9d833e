/*
 * Fills ${projectType} by booth type. Type 1 gets 展位费 (booth fee); every other value, null
 * included, gets the label that adds the site management fee (光地管理费).
 */
package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.pdf.PdfReplacer;

import java.util.Objects;

import org.springframework.stereotype.Component;

@Component
public class PdfBoothProjectTypeReplaceHandler implements PdfReplaceHandler {

    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        SmerpBoothSale boothSale = PdfReplaceContext.getBoothSale();
        textReplacer.replaceText("${projectType}", Objects.equals(boothSale.getBoothType(), 1) ? "展位费" : "展位费（含光地管理费）", fontSizeOther, BaseColor.WHITE);
    }
}
