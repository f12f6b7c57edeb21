/*
 * Wraps a reply that lists item categories: a message plus a list of entries, each with an id, a
 * name and a sort value stored as Strings. Getters at both levels replace null with "" or with an
 * empty list.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明: 办件列表查询分类接口实体类
 */

public class HandleEnt implements Serializable {

    public static final long serialVersionUID = 2530924534369963595L;
    public String message; // 调用接口返回信息
    public List<HandleEntBean> data;

    /**
     * Non-static inner class: every HandleEntBean holds a reference to an enclosing HandleEnt and
     * is created as outer.new HandleEntBean().
     */
    public class HandleEntBean {

        public String typeId;  // 每项标识ID
        public String typeName;    // 办件类型名称
        public String typeSort;    // 对应排序关系

        public String getTypeId() {
            return typeId == null ? "" : typeId;
        }

        public String getTypeName() {
            return typeName == null ? "" : typeName;
        }

        /**
         * The sort value is text, so ordering by it compares lexically.
         */
        public String getTypeSort() {
            return typeSort == null ? "" : typeSort;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeSort(String typeSort) {
            this.typeSort = typeSort;
        }
    }

    /**
     * A null list yields a fresh empty ArrayList that is not stored back into the field.
     */
    public List<HandleEntBean> getData() {
        return data == null ? new ArrayList<HandleEntBean>() : data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setData(List<HandleEntBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
