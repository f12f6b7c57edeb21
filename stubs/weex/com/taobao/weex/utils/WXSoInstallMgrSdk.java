/* Stand-in for the Weex SDK (not served): the check for a CPU that the engine's native code runs on. The
 * stand-in engine has no native code, so every CPU is supported. */
package com.taobao.weex.utils;

public class WXSoInstallMgrSdk {
    public static boolean isCPUSupport() {
        return true;
    }
}
