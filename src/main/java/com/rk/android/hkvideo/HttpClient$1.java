package com.rk.android.hkvideo;

import java.util.HashMap;

public class HttpClient$1 extends HashMap<String, String> {
    public final String strUrl;

    public HttpClient$1(int arg0, String strUrl) {
        super(arg0);
        this.strUrl = strUrl;
        put("https://", strUrl);
    }
}
