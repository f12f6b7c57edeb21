/* Stand-in for the Weex SDK (not served): base of a module that JavaScript pages call; the engine sets the
 * instance the module serves. */
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;

    /** The host activity got a result; modules that started an activity for a result override this. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The host activity is destroyed; modules release what they hold. */
    public void onActivityDestroy() {
    }
}
