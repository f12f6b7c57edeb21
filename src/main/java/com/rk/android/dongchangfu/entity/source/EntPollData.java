/*
 * Holds one time-stamped value string and exposes it as a float.
 */
package com.rk.android.dongchangfu.entity.source;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 排口各数值
 */
public class EntPollData implements Serializable {

    public static final long serialVersionUID = 1756985597164783181L;

    public String datatime;

    public String val;

    public String getDatatime() {
        return datatime;
    }

    /**
     * A null or empty val reads as 0; otherwise Float.parseFloat runs, so "1.5" gives 1.5f and
     * non-numeric text throws NumberFormatException.
     */
    public float getVal() {
        if(TextUtils.isEmpty(val))
            return 0;
        return Float.parseFloat(val);
    }

    public void setDatatime(String datatime) {
        this.datatime = datatime;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
