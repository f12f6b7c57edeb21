package com.rk.android.module.grid.entity;

import java.util.List;
import java.io.Serializable;

/**
 * 分页数据：list 为本页记录，total 为总条数
 */
public class PageInfo<T> implements Serializable {

    public int pageNum;
    public int pageSize;
    public int pages;
    public int total;
    public List<T> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }


}
