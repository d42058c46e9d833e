// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Base of the stored beans: the paging of list queries, and the bookkeeping setters that
 * BaseController.supplementBasic and supplementLastUpdate fill; each bean keeps the fields of
 * its own table.
 */
public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNum = 1;
    private Integer pageSize = 10;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setCreateBy(String createBy) {
    }

    public void setCreateById(Integer createById) {
    }

    public void setCreateTime(Date createTime) {
    }

    public void setLastUpdateBy(String lastUpdateBy) {
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
    }
}
