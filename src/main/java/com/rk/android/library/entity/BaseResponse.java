package com.rk.android.library.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回的状态包：message 或 msg 为状态（"1"/"success" 为成功），
 * msgNm 为提示文字，result 为单个结果，data 为结果列表
 */
public class BaseResponse<T> implements Serializable {

    public static final long serialVersionUID = 1L;

    public String message;
    public String msg;
    public String msgNm;
    public T result;
    public List<T> data;

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgNm() {
        return msgNm;
    }

    public T getResult() {
        return result;
    }

    public List<T> getData() {
        return data;
    }
}
