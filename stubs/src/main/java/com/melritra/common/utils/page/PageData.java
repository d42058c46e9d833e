// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.utils.page;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a query's rows, with the page asked for and the total.
 */
public class PageData<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNo;
    private Integer pageSize;
    private Long dataTotal;
    private List<T> list;

    public PageData(Integer pageNo, Integer pageSize, Long dataTotal, List<T> list) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.dataTotal = dataTotal;
        this.list = list;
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

    public List<T> getList() {
        return list;
    }
}
