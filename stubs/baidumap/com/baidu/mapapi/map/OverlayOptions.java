/* Stand-in for the Baidu Map SDK (not served): the description of an overlay to add to the map. */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    boolean visible = true;
    int zIndex;
    Bundle extraInfo;

    abstract Overlay createOverlay();
}
