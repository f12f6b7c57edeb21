/*
 * Serializable result with a numeric state, a total and two int flags, a message, a route and a
 * nested DataBean that carries retcode and msg. Its String getters, and DataBean's, return "" for
 * null. getData returns the nested object as stored, so it can be null.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class ZwLoginResult implements Serializable{

    public static final long serialVersionUID = 2610256524698499393L;
    /**
     * Primitive ints, so a field that is never set reads as 0, the same as an explicit 0.
     */
    public int state;
    public int total;
    public int encrypt;
    public int zip;
    public String message;
    public String route;
    public DataBean data;

    /**
     * May return null; check before calling getMsg or getRetcode on the result.
     */
    public DataBean getData() {
        return data;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    public String getRoute() {
        return route==null?"":route;
    }

    public int getState() {
        return state;
    }

    public int getTotal() {
        return total;
    }

    public int getZip() {
        return zip;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }

    /**
     * Static nested class, so it can be created without a ZwLoginResult instance, and it declares
     * its own serialVersionUID.
     */
    public static class DataBean implements Serializable{

        public static final long serialVersionUID = -1168748773605807180L;
        public String retcode;
        public String msg;

        public String getMsg() {
            return msg==null?"":msg;
        }

        public String getRetcode() {
            return retcode==null?"":retcode;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRetcode(String retcode) {
            this.retcode = retcode;
        }
    }
}
