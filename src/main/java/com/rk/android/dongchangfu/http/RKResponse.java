package com.rk.android.dongchangfu.http;

import java.io.Serializable;
import java.util.List;

/**
 * 请求结果：val 为原始返回字符串，result 为解析出的结果，valList 为结果列表，
 * code 为状态码，message / msg 为提示
 */
public class RKResponse<T> implements Serializable {

    public static final long serialVersionUID = 1L;

    public String code;
    public String message;
    public String msg;
    public String val;
    public T result;
    public List<T> valList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public List<T> getValList() {
        return valList;
    }

    public void setValList(List<T> valList) {
        this.valList = valList;
    }
}
