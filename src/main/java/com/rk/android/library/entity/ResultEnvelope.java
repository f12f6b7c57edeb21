/*
 * Generic serializable response holder with a code, three message fields and one result. getCode,
 * getMessage and getMsg never return null, and setCode and setMsg store null as an empty string.
 * getErrorMsg and getResult pass null through.
 */
package com.rk.android.library.entity;

import java.io.Serializable;

/**
 * DataResult 描述： 泛型
 */
public class ResultEnvelope<T> implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 940050921443043604L;

    /**
     * code
     */
    public String code;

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
