package com.melritra.erp.pdf.handler;

import com.itextpdf.text.BaseColor;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.pdf.context.PdfReplaceContext;
import com.melritra.erp.utils.Number2UpperUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;

import org.springframework.stereotype.Component;

@Component
public class PdfBoothActualAmountUpperReplaceHandler implements PdfReplaceHandler {

    @Override
    public void replace(PdfReplacer textReplacer) throws Exception {
        SmerpBoothSale boothSale = PdfReplaceContext.getBoothSale();
        // Divides fen by 100 into a float for the Chinese uppercase form: 150000 becomes 1500.0.
        // Float precision loses cents for very large amounts.
        textReplacer.replaceText("${actualAmountUpper}", Number2UpperUtil.number2CNMontrayUnit(Float.valueOf(boothSale.getActualAmount().intValue() / 100f)), fontSizeOther, BaseColor.WHITE);
    }
}
