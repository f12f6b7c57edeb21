package com.rk.android.library.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据：result 为当前页记录，totalCount 为总记录数，totalPages 为总页数
 */
public class Page<T> implements Serializable {

    public static final long serialVersionUID = 1L;

    public int pageNo;
    public int pageSize;
    public int totalCount;
    public int totalPages;
    public List<T> result;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * 服务端未给出总页数时由 totalCount 与 pageSize 计算
     */
    public int getTotalPages() {
        if (totalPages == 0 && pageSize > 0) {
            return totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1;
        }
        return totalPages;
    }

    public List<T> getResult() {
        return result;
    }
}
