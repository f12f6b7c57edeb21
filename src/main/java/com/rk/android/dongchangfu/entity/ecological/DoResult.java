/*
 * Wraps an update outcome whose result arrives as text; isSuccess converts it to a boolean.
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

public class DoResult {
    public String updateResult;
    public String msg;

    public String getMsg() {
        return msg;
    }

    public String getUpdateResult() {
        return updateResult;
    }

    public boolean isSuccess() {
        // True only for the exact string true; null, empty, True or 1 all give false.
        return !TextUtils.isEmpty(updateResult) && updateResult.equals("true");
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUpdateResult(String updateResult) {
        this.updateResult = updateResult;
    }


}
