/*
 * Generic serializable response holder with a code, three message fields and two payload slots,
 * data and result. getCode, getMessage and getMsg turn null into an empty string; setCode and
 * setMsg also store null as an empty string. getErrorMsg, getData and getResult return null when
 * unset.
 */
package com.rk.android.library.entity;

import java.io.Serializable;

/**
 * DataResult 描述： 泛型
 */
public class DataResult_<T> implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 940050921443043604L;

    /**
     * code
     */
    public String code;

    /**
     * data
     */
    public T data;

    /**
     * errorMsg
     */
    public String errorMsg;

    /**
     * message
     */
    public String message;

    /**
     * msg
     */
    public String msg;

    /**
     * result
     */
    public T result;

    public String getCode() {
        return this.code == null ? "" : this.code;
    }

    public T getData() {
        return this.data;
    }

    /**
     * Unlike the other text getters, this can return null.
     */
    public String getErrorMsg() {
        return this.errorMsg;
    }

    public String getMessage() {
        return this.message == null ? "" : this.message;
    }

    public String getMsg() {
        return this.msg == null ? "" : this.msg;
    }

    public T getResult() {
        return this.result;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Stores null unchanged; getMessage still returns "" for it.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setResult(T result) {
        this.result = result;
    }

}
