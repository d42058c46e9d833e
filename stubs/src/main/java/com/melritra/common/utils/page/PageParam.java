// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.utils.page;

import java.io.Serializable;

/**
 * A page request for a mapper query: the filter model, the page asked for, and the total that
 * PageParamInterceptor fills in when the query runs.
 */
public class PageParam<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private T model;
    private Integer pageNo;
    private Integer pageSize;
    private Long dataTotal;

    public PageParam(T model, Integer pageNo, Integer pageSize) {
        this.model = model;
        this.pageNo = pageNo == null || pageNo < 1 ? 1 : pageNo;
        this.pageSize = pageSize == null || pageSize < 1 ? 10 : pageSize;
    }

    public T getModel() {
        return model;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getDataTotal() {
        return dataTotal;
    }

    public void setDataTotal(Long dataTotal) {
        this.dataTotal = dataTotal;
    }
}
