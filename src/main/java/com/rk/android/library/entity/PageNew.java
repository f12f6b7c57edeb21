package com.rk.android.library.entity;

import java.io.Serializable;

/**
 * 分页数据（新接口）：page 为当前页，list 为当前页记录，lastPage 表示已是最后一页
 */
public class PageNew<T> implements Serializable {

    public static final long serialVersionUID = 1L;

    public PageBean<T> page;

    public PageBean<T> getPage() {
        return page;
    }

    public static class PageBean<T> implements Serializable {

        public static final long serialVersionUID = 1L;

        public int pageNum;
        public int pageSize;
        public int total;
        public boolean lastPage;
        public T list;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public boolean getLastPage() {
            return lastPage;
        }

        public T getList() {
            return list;
        }
    }
}
