/* Stand-in for the Baidu Map SDK (not served): a plain view group that draws no map. getMap() gives the
 * BaiduMap that keeps overlays, status and listeners; an info window's view is shown inside it. Like the SDK's
 * view, its first child is the map's surface and its second the logo (an empty image). */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MapView extends FrameLayout {
    private static boolean customMapEnabled;
    private static String customMapStylePath;

    private final BaiduMap map = new BaiduMap(this);
    private boolean zoomControlsShown = true;
    private boolean scaleControlShown = true;

    public MapView(Context context) {
        super(context);
        addSurfaceAndLogo();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addSurfaceAndLogo();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addSurfaceAndLogo();
    }

    private void addSurfaceAndLogo() {
        addView(new View(getContext()));
        addView(new ImageView(getContext()));
    }

    public static void setMapCustomEnable(boolean enable) {
        customMapEnabled = enable;
    }

    public static void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    public final BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        return super.dispatchTouchEvent(event);
    }
}
