/*
 * Builds a PDF reader link: the configured pdfReader value, then ?file= and the file URL appended
 * unchanged.
 */
package com.melritra.erp.utils;

public class FileUrlUtil {

    /**
     * 拼接PDF在线阅读地址
     */
    public static String bulidFileUrl(String fileUrl) {
        StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
        sb.append("?file=");
        sb.append(fileUrl);
        return sb.toString();
    }
}
