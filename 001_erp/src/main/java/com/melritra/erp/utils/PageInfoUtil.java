/*
 * Builds PageHelper PageInfo results in two ways. conversion copies the paging figures from a
 * query's page onto a target and swaps in a new row list, so rows mapped to another type keep the
 * counts of the original query. page cuts a list held in memory into one page: it makes a Page for
 * the asked number and size, then slices the list by that page's start and end rows. conversionNew
 * forwards to conversion.
 */
package com.melritra.erp.utils;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Puts converted rows into a page that keeps the paging figures of the query's page.
 */
public final class PageInfoUtil {

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private PageInfoUtil() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static PageInfo conversion(PageInfo page, PageInfo target, List list) {
        target.setPageNum(page.getPageNum());
        target.setPageSize(page.getPageSize());
        target.setSize(page.getSize());
        target.setStartRow(page.getStartRow());
        target.setEndRow(page.getEndRow());
        target.setTotal(page.getTotal());
        target.setPages(page.getPages());
        target.setPrePage(page.getPrePage());
        target.setNextPage(page.getNextPage());
        target.setIsFirstPage(page.isIsFirstPage());
        target.setIsLastPage(page.isIsLastPage());
        target.setHasPreviousPage(page.isHasPreviousPage());
        target.setHasNextPage(page.isHasNextPage());
        target.setNavigatePages(page.getNavigatePages());
        target.setNavigatepageNums(page.getNavigatepageNums());
        target.setNavigateFirstPage(page.getNavigateFirstPage());
        target.setNavigateLastPage(page.getNavigateLastPage());
        // Only the rows come from list; every figure set above is the source page's, so the
        // caller's list should match that page in length.
        target.setList(list);
        return target;
    }

    /**
     * Page pageNum of rows that were read whole, with its paging figures.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static PageInfo page(List list, int pageNum, int pageSize) {
        // Page works out the bounds from pageNum and pageSize. Example: pageNum 3 and pageSize 10
        // give startRow 20 and endRow 30.
        Page page = new Page(pageNum, pageSize);
        // Setting the total before adding rows lets the Page derive its page count from the full
        // list size.
        page.setTotal(list.size());
        // Both bounds are clipped to the list size. A 25-row list gives subList(20, 25), so page 3
        // holds 5 rows, and a page past the end gives an empty slice instead of an exception.
        page.addAll(list.subList((int) Math.min(page.getStartRow(), list.size()), (int) Math.min(page.getEndRow(), list.size())));
        return new PageInfo(page);
    }

    /**
     * As conversion, for a page that another system sent.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static PageInfo conversionNew(PageInfo page, PageInfo target, List list) {
        // Same copy as conversion, with no extra handling for the outside page.
        return conversion(page, target, list);
    }
}
