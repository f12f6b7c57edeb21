package com.rk.android.library.entity;

/**
 * 分页请求参数
 */
public class PageParams {

    public int page;
    public int pageSize;

    public PageParams(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
