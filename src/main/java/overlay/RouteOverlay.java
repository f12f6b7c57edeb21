package overlay;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on a Baidu map: the line through every step's way points, with the
 * subclass's start and end markers. It is also the map's marker-click listener.
 */
public abstract class RouteOverlay implements BaiduMap.OnMarkerClickListener {

    public final BaiduMap baiduMap;
    public DrivingRouteLine routeLine;
    public final List<Overlay> overlays = new ArrayList<>();

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /** Icon of the start point; null draws no start marker. Subclasses override this or startMarker. */
    public BitmapDescriptor getStartMarker() {
        return startMarker();
    }

    /** Icon of the end point; null draws no end marker. Subclasses override this or endMarker. */
    public BitmapDescriptor getTerminalMarker() {
        return endMarker();
    }

    public BitmapDescriptor startMarker() {
        return null;
    }

    public BitmapDescriptor endMarker() {
        return null;
    }

    public int lineColor() {
        return Color.argb(178, 0, 78, 255);
    }

    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (routeLine == null) {
            return options;
        }
        BitmapDescriptor start = getStartMarker();
        if (routeLine.getStarting() != null && routeLine.getStarting().getLocation() != null && start != null) {
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(start).zIndex(10));
        }
        BitmapDescriptor end = getTerminalMarker();
        if (routeLine.getTerminal() != null && routeLine.getTerminal().getLocation() != null && end != null) {
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(end).zIndex(10));
        }
        List<LatLng> points = routePoints();
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(10).color(lineColor()).zIndex(0));
        }
        return options;
    }

    public List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        if (routeLine != null && routeLine.getAllStep() != null) {
            for (RouteStep step : routeLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        return points;
    }

    /** Removes what this overlay drew before and draws the current route. */
    public void addToMap() {
        if (baiduMap == null) {
            return;
        }
        removeFromMap();
        for (OverlayOptions option : getOverlayOptions()) {
            overlays.add(baiduMap.addOverlay(option));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** Moves the map so that the whole route is in view. */
    public void drawRoute() {
        zoomToSpan();
    }

    public void zoomToSpan() {
        if (baiduMap == null) {
            return;
        }
        List<LatLng> points = routePoints();
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
