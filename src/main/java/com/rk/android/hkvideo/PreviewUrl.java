/*
 * Holds the preview endpoint's JSON reply, which Gson fills by field name into code, msg and
 * playrealUrl. HkVideoActivity treats code "200" with a non-empty playrealUrl as a playable
 * stream.
 */
package com.rk.android.hkvideo;

import java.io.Serializable;

public class PreviewUrl implements Serializable {


    public static final long serialVersionUID = -1398543143143988774L;

    public String code;
    public String msg;
    public String playrealUrl;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPlayrealUrl() {
        return playrealUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlayrealUrl(String playrealUrl) {
        this.playrealUrl = playrealUrl;
    }

}
