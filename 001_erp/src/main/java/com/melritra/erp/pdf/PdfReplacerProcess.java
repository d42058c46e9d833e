/*
 * Runs every PdfReplaceHandler bean in the Spring context against one PdfReplacer, so each handler
 * fills its own placeholders in the same PDF. A handler that throws only gets its stack trace
 * printed, and the loop goes on to the rest.
 */
package com.melritra.erp.pdf;

import com.melritra.erp.pdf.handler.PdfReplaceHandler;
import com.melritra.erp.utils.ApplicationContextUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;

import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class PdfReplacerProcess {

    public void process(PdfReplacer pdfReplacer) {
        ApplicationContext ac = ApplicationContextUtil.getApplicationContext();
        Map<String, PdfReplaceHandler> result = ac.getBeansOfType(PdfReplaceHandler.class);
        // When no handlers are registered, the PDF is left untouched.
        if (null == result || result.isEmpty()) {
            return;
        }
        for (Map.Entry<String, PdfReplaceHandler> entry : result.entrySet()) {
            try {
                PdfReplaceHandler handler = ApplicationContextUtil.getBean(entry.getValue().getClass());
                handler.replace(pdfReplacer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
