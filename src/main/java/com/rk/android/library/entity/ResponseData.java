package com.rk.android.library.entity;

/**
 * 请求结果：success 表示请求成功，data 为返回内容
 */
public class ResponseData {

    public boolean success;
    public String data;

    public ResponseData(boolean success, String data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
