/* Stand-in for FloatWindow (yhaolpz, not served): told whether the overlay permission was there when the window was built. */
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
