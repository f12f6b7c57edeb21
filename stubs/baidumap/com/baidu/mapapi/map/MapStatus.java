/* Stand-in for the Baidu Map SDK (not served): the map's centre and zoom level. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float rotate;
    public final float overlook;

    MapStatus(LatLng target, float zoom, float rotate, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
        this.overlook = overlook;
    }

    boolean sameAs(MapStatus other) {
        return other != null && zoom == other.zoom && rotate == other.rotate && overlook == other.overlook
                && (target == null ? other.target == null : target.equals(other.target));
    }

    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom;
    }
}
