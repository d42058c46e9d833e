package com.melritra.erp.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Set operations on lists; each gives a new list and leaves its arguments as they were.
 */
public class ListUtil {

    /**
     * The elements of source that are not in remove, in source's order.
     */
    public static <T> List<T> removeAll(List<T> source, List<T> remove) {
        List<T> result = new ArrayList<>(source);
        // Every occurrence of each element found in remove goes, judged by equals, so duplicates
        // in source are all dropped.
        result.removeAll(remove);
        return result;
    }

    /**
     * The elements of source that are also in retain, in source's order.
     */
    public static <T> List<T> retailAll(List<T> source, List<T> retain) {
        List<T> result = new ArrayList<>(source);
        // Duplicates in source stay as many times as they occur.
        result.retainAll(retain);
        return result;
    }
}
