/*
 * Generic serializable response wrapper holding a code, three message fields and three payload
 * fields of the same type T, so a caller reads whichever payload and message a response filled.
 * getCode and getMessage return an empty string for null. getMsg, getErrorMsg and the three
 * payload getters may return null.
 */
package com.rk.android.module.grid.entity;

import java.io.Serializable;

/**
 * 数据返回接口，返回的数据类型
 */

public class DataResult<T> implements Serializable {
    public static final long serialVersionUID = 940050921443043604L;
    public String code;
    public String msg;
    public String message;
    public String errorMsg;
    public T result;
    public T data;
    public T datas;

    public String getCode() {
        return code == null ? "" : code;
    }

    public T getData() {
        return data;
    }

    public T getDatas() {
        return datas;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    /**
     * setCode stores null as an empty string, while setMessage, setMsg and setErrorMsg store null
     * as passed.
     */
    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
