/* Stand-in for the Weex SDK (not served): value conversion helpers. */
package com.taobao.weex.utils;

public class WXUtils {
    /** A Boolean as it is; "true"/"false" text (any case) as that value; anything else gives the fallback. */
    public static Boolean getBoolean(Object value, Boolean fallback) {
        if (value == null) return fallback;
        if (value instanceof Boolean) return (Boolean) value;
        String text = value.toString().trim();
        if ("true".equalsIgnoreCase(text)) return Boolean.TRUE;
        if ("false".equalsIgnoreCase(text)) return Boolean.FALSE;
        return fallback;
    }
}
