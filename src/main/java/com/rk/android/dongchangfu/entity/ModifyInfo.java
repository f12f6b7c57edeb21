package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/** The reply of a user-info change: msg is "success" when the change was saved. */
public class ModifyInfo implements Serializable {

    public static final long serialVersionUID = 1L;
    public String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
