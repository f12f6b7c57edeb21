package com.rk.android.hkvideo;

import java.util.HashMap;

public class HttpsPathMap extends HashMap<String, String> {
    public final String path;

    public HttpsPathMap(int initialCapacity, String path) {
        super(initialCapacity);
        this.path = path;
        put("https://", path);
    }
}
