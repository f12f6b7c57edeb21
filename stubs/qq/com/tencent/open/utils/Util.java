/* Stand-in for the Tencent QQ open SDK (not served): its text helper. */
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public class Util {
    /** The UTF-8 bytes of the text; null gives null. */
    public static byte[] getBytesUTF8(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
