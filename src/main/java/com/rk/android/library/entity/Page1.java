package com.rk.android.library.entity;

/**
 * 分页请求参数
 */
public class Page1 {

    public int page;
    public int pageSize;

    public Page1(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
