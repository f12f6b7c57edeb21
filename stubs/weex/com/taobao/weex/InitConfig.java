/* Stand-in for the Weex SDK (com.taobao.android:weex_sdk, not served): the options given to
 * WXSDKEngine.initialize. A subclass hands over its storage adapter through getStorageAdapter(). */
package com.taobao.weex;

public class InitConfig {
    /** The storage adapter the engine gives out through WXSDKEngine.getIWXStorageAdapter(); none by default. */
    public Object getStorageAdapter() {
        return null;
    }
}
