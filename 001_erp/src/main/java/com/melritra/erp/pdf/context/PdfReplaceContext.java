/*
 * Holds the values that the PDF handlers read, kept per thread in one map under fixed string keys.
 * Callers set the booth sale, numbers, ratio and date before PdfReplacerProcess runs, and handlers
 * read them back through the typed getters. TransmittableThreadLocal lets the map be carried into
 * tasks run on other threads.
 */
package com.melritra.erp.pdf.context;

import com.alibaba.ttl.TransmittableThreadLocal;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;

import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class PdfReplaceContext {

    private static ThreadLocal<Map> context = new TransmittableThreadLocal<>();

    public static void set(SmerpBoothSale boothSale) {
        Map map = get();
        map.put("boothSale", boothSale);
        context.set(map);
    }

    public static SmerpBoothSale getBoothSale() {
        return (SmerpBoothSale) get("boothSale");
    }

    public static void setQuotationNo(String quotationNo) {
        Map map = get();
        map.put("quotationNo", quotationNo);
        context.set(map);
    }

    public static String getQuotationNo() {
       return (String) get("quotationNo");
    }

    public static void setAgreementNo(String agreementNo) {
        Map map = get();
        map.put("agreementNo", agreementNo);
        context.set(map);
    }

    public static String getAgreementNo() {
        return (String) get("agreementNo");
    }

    /**
     * The stored Integer is unboxed here. If advanceRatio was never set, get returns null and this
     * throws NullPointerException.
     */
    public static int getAdvanceRatio(){
        return (Integer) get("advanceRatio");
    }

    public static void setAdvanceRatio(int advanceRatio) {
        Map map = get();
        map.put("advanceRatio", advanceRatio);
        context.set(map);
    }

    public static String getNewSurplusDate() {
        return (String) get("newSurplusDate");
    }

    public static void setNewSurplusDate(String newSurplusDate) {
        Map map = get();
        map.put("newSurplusDate", newSurplusDate);
        context.set(map);
    }

    /**
     * Returns null for a missing key or when the thread has no map, so every getter can hand back
     * null.
     */
    private static Object get(String key) {
        Map map = context.get();
        if (CollectionUtils.isEmpty(map)) {
            return null;
        }
        return map.get(key);
    }

    /**
     * Returns the thread's map, or a new HashMap when none is set or the map is empty. Each setter
     * stores the map back with context.set, which a fresh map needs before it is attached to the
     * thread.
     */
    private static Map get() {
        Map map = context.get();
        if (CollectionUtils.isEmpty(map)) {
            map = new HashMap();
        }
        return map;
    }

}
