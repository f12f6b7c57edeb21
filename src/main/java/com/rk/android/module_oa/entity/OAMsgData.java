package com.rk.android.module_oa.entity;

import java.io.Serializable;

/**
 * AWS 接口返回：result 为 "ok" 时成功，msg 为提示，data 为数据。
 */
public class OAMsgData<T> implements Serializable {

    public String result;
    public String msg;
    public T data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
