package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * The reply of a submit call: msg (or message, as some services name it) is "success" when the
 * submission was taken.
 */
public class MessageInfo implements Serializable {

    public static final long serialVersionUID = 1L;
    public String msg;
    public String message;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
