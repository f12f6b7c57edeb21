/*
 * Wraps a server reply that carries its status text in either msg or message and its payload list
 * in either data or result, plus an optional PwxkInfo object. isSuccess tests msg and isSuccess2
 * tests message, so callers must use the check that matches the field the reply actually fills.
 */
package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.source.PwxkInfo;

import java.io.Serializable;
import java.util.List;

public class MsgListResult<T> implements Serializable {

    public static final long serialVersionUID = -3801622645027133963L;

    public String msg;

    public String message;
    public List<T> data;

    public List<T> result;


    public PwxkInfo pwxkInfo;

    public MsgListResult(List<T> result){
        this.result=result;
    }

    public MsgListResult(String msg, List<T> result) {
        this.msg = msg;
        this.result = result;
    }

    public List<T> getData() {
        return data;
    }

    public String getMessage() {
        return message;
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
     * True only when msg is exactly "success", case-sensitive; a null or empty msg gives false,
     * and so do "Success" or "ok".
     */
    public boolean isSuccess(){
        return !TextUtils.isEmpty(msg)&&msg.equals("success");
    }
    public boolean isSuccess2(){
        return !TextUtils.isEmpty(message)&&message.equals("success");
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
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
