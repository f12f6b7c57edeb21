/* Stand-in for the Weex SDK (not served): base of a module that JavaScript pages call; the engine sets the
 * instance the module serves. */
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
