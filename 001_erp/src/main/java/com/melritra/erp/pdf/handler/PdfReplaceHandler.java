/*
 * Contract for PDF placeholder-filling steps, each writing through the given PdfReplacer with a
 * shared default size of 9.
 */
package com.melritra.erp.pdf.handler;

import com.melritra.erp.utils.pdf.PdfReplacer;

/**
 * PdfReplaceHandler
 *
 * @description:Pdf生成文本替换接口
 */
public interface PdfReplaceHandler {

    // 通用字号
    Integer fontSizeOther = 9;

    void replace(PdfReplacer textReplacer) throws Exception;
}
