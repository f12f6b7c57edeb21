/*
 * Holds the outcome of a password change as four strings and turns the state string into a boolean
 * through isSuccess.
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import java.io.Serializable;

public class ChangePwdResult implements Serializable {
    public static final long serialVersionUID = -1018902893112087124L;
    public String loginName;// 登录名
    public String state;// 成功或失败
    public String failType;// 失败具体原因
    public String msg;// 失败提示信息

    public ChangePwdResult(String loginName, String state, String failType,
                           String msg) {
        super();
        this.loginName = loginName;
        this.state = state;
        this.failType = failType;
        this.msg = msg;
    }

    public String getFailType() {
        return failType;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns true only when state is exactly the lower-case text success. A null or empty state
     * gives false. The isEmpty check runs first, so equals is never called on null. For example,
     * Success or SUCCESS yields false.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(state) && state.equals("success");
    }

    public void setFailType(String failType) {
        this.failType = failType;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setState(String state) {
        this.state = state;
    }


}
