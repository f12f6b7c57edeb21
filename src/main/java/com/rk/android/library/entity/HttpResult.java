/*
 * Wraps a network response as a code, a message and a typed result, plus the raw OkHttp Response
 * it came from. isSuccess reads the code and setSuccess writes the one value that isSuccess
 * accepts, so the two strings must stay in step if either changes.
 */
package com.rk.android.library.entity;

import android.text.TextUtils;

import java.io.Serializable;

import okhttp3.Response;

/**
 * 网络请求响应实体
 *
 * @param <T>
 */
public class HttpResult<T> implements Serializable {

    public static final long serialVersionUID = 7479939839555961615L;

    public String rkCode;
    public String rkMessage;
    public T rkResult;
    /**
     * Being transient, the raw Response is skipped when this object is serialized and comes back
     * null after deserialization.
     */
    public transient Response response;

    public HttpResult(String rkCode, String rkMessage, T rkResult,
                      Response response) {
        super();
        this.rkCode = rkCode;
        this.rkMessage = rkMessage;
        this.rkResult = rkResult;
        this.response = response;
    }


    public Response getResponse() {
        return response;
    }

    public String getRkCode() {
        return rkCode;
    }

    public String getRkMessage() {
        return rkMessage;
    }

    public T getRkResult() {
        return rkResult;
    }

    public boolean isSuccess() {
        // True only when the code is exactly "rk_success"; a null, empty or any other code,
        // including one cased differently, gives false.
        return !TextUtils.isEmpty(rkCode) && rkCode.equals("rk_success") ? true : false;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setRkCode(String rkCode) {
        this.rkCode = rkCode;
    }

    public void setRkMessage(String rkMessage) {
        this.rkMessage = rkMessage;
    }

    public void setRkResult(T rkResult) {
        this.rkResult = rkResult;
    }

    public void setSuccess() {
        this.rkCode = "rk_success";
    }
}
