/*
 * Wraps a response's status text, a list of typed result items and an optional PwxkInfo in one
 * Serializable object. isSuccess judges success only from the message text.
 */
package com.rk.android.dongchangfu.entity.source;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MsgListResult<T> implements Serializable {
    public static final long serialVersionUID = -3801622645027133963L;
    public String msg;
    public List<T> result;
    public PwxkInfo pwxkInfo;

    public MsgListResult(List<T> result) {
        this.result = result;
    }

    public MsgListResult(String msg, List<T> result) {
        this.msg = msg;
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public PwxkInfo getPwxkInfo() {
        return pwxkInfo;
    }

    public List<T> getResult() {
        return result;
    }

    /**
     * True only when msg is non-empty and exactly "success" (case-sensitive). A null or empty msg,
     * "Success", or any other text counts as failure.
     */
    public boolean isSuccess(){
        return !TextUtils.isEmpty(msg) && msg.equals("success");
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPwxkInfo(PwxkInfo pwxkInfo) {
        this.pwxkInfo = pwxkInfo;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
