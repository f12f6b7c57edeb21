package com.rk.android.dongchangfu.ui.view.observablescrollview;

/**
 * Direction of the last finished scroll gesture.
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
