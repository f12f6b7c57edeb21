/* Stand-in for an obfuscated class of the Baidu push SDK (not served), named by a decompiled helper in
 * app.json.CommonHelper. There is no push service here: the call registers and sends nothing. */
package com.baidu.android.pushservice.e;

import android.content.Context;

public class b_2 {
    public static void a(String first, String second, Context context) {
    }
}
