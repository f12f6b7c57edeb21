/*
 * Wraps a message and a list of DataBean entries, each pairing a method id and name with a count.
 * Counts are strings, so using them as numbers needs parsing; the DataBean getters return "" for
 * null, which Integer.parseInt rejects with NumberFormatException.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

public class EventSourceNum implements Serializable {

    public static final long serialVersionUID = 6061431426221449660L;

    public String message;
    public List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, unlike the inner records in CuiBan and DuBan, so it is created without an
     * outer instance and serializes on its own.
     */
    public static class DataBean implements Serializable{

        public static final long serialVersionUID = -2032747920760166664L;

        public String methodCount;
        public String methodId;
        public String methodName;

        public String getMethodCount() {
            return methodCount == null ? "" : methodCount;
        }

        public void setMethodCount(String methodCount) {
            this.methodCount = methodCount;
        }

        public String getMethodId() {
            return methodId == null ? "" : methodId;
        }

        public void setMethodId(String methodId) {
            this.methodId = methodId;
        }

        public String getMethodName() {
            return methodName == null ? "" : methodName;
        }

        public void setMethodName(String methodName) {
            this.methodName = methodName;
        }
    }


}
