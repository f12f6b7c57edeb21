/*
 * Holds a parsed response with a message, a result string, an id and a nested DataBean carrying a
 * sid and an int status. Each String getter and setter turns null into an empty string, so callers
 * reading through the getters never get a null String, though getData can still return null.
 */
package com.rk.android.module_oa.entity;

import java.io.Serializable;

public class AwsToken implements Serializable {
    public String msg;
    public DataBean data;
    public String id;
    public String result;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public void setResult(String result) {
        this.result = result == null ? "" : result;
    }

    /**
     * Nested payload whose status is a primitive int and so reads 0 when never set.
     */
    public static class DataBean implements Serializable {

        public String sid;
        public int status;

        public String getSid() {
            return sid == null ? "" : sid;
        }

        public void setSid(String sid) {
            this.sid = sid == null ? "" : sid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
