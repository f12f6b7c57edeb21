/* Stand-in for the Baidu Map SDK (not served): something put on the map by BaiduMap.addOverlay. */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    BaiduMap map;
    final OverlayOptions options;
    boolean visible;
    int zIndex;
    Bundle extraInfo;

    Overlay(OverlayOptions options) {
        this.options = options;
        this.visible = options.visible;
        this.zIndex = options.zIndex;
        this.extraInfo = options.extraInfo;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
