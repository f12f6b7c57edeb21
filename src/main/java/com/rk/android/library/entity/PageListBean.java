package com.rk.android.library.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表：list 为当前页记录，total 为总记录数
 */
public class PageListBean<T> implements Serializable {

    public static final long serialVersionUID = 1L;

    public int total;
    public List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
