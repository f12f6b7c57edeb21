package com.rk.android.library.http;

import java.io.Serializable;

/**
 * 服务器返回的状态包：code 为 200 时成功，data 为结果，msg 为提示
 */
public class BaseResponse_Data<T> implements Serializable {

    public static final long serialVersionUID = 1L;

    public int code;
    public String msg;
    public T data;

    public boolean success() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
