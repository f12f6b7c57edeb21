/* Stand-in for the Baidu Map SDK (not served): a change of the map's centre and/or zoom. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    LatLng target;
    Float zoom;
    float zoomBy;
    LatLngBounds bounds;
    int boundsWidth;
    int boundsHeight;

    MapStatusUpdate() {
    }

    /** The status after this update, given the current status, the zoom limits and the view size. */
    MapStatus apply(MapStatus current, float minZoom, float maxZoom, int width, int height) {
        LatLng newTarget = current.target;
        float newZoom = current.zoom;
        if (bounds != null) {
            newTarget = bounds.getCenter();
            newZoom = boundsWidth > 0 && boundsHeight > 0
                    ? zoomToFit(bounds, boundsWidth, boundsHeight) : zoomToFit(bounds, width, height);
        }
        if (target != null) newTarget = target;
        if (zoom != null) newZoom = zoom;
        newZoom += zoomBy;
        newZoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
        return new MapStatus(newTarget, newZoom, current.rotate, current.overlook);
    }

    /** Web-Mercator zoom at which the bounds fill the view (256-pixel tiles). */
    private static float zoomToFit(LatLngBounds b, int width, int height) {
        int w = width > 0 ? width : 1080;
        int h = height > 0 ? height : 1920;
        double lngSpan = Math.max(1e-7, b.northeast.longitude - b.southwest.longitude);
        double ySpan = Math.max(1e-9, Math.abs(mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude)));
        double zx = Math.log(w * 360.0 / (256.0 * lngSpan)) / Math.log(2);
        double zy = Math.log(h * 2 * Math.PI / (256.0 * ySpan)) / Math.log(2);
        return (float) Math.min(zx, zy);
    }

    private static double mercatorY(double lat) {
        double r = Math.toRadians(Math.max(-85, Math.min(85, lat)));
        return Math.log(Math.tan(Math.PI / 4 + r / 2));
    }
}
