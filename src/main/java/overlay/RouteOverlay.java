package overlay;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条驾车路线：路线折线加起点、终点标记。
 * 子类给出起终点图标（getStartMarker/getTerminalMarker，或 startMarker/endMarker），返回 null 时不画该标记。
 */
public class RouteOverlay implements BaiduMap.OnMarkerClickListener {

    public BaiduMap baiduMap;
    public DrivingRouteLine routeLine;
    public List<Overlay> overlays = new ArrayList<>();

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public BitmapDescriptor startMarker() {
        return getStartMarker();
    }

    public BitmapDescriptor endMarker() {
        return getTerminalMarker();
    }

    public int getLineColor() {
        return Color.argb(178, 0, 78, 255);
    }

    /**
     * 路线上的全部点，依次为起点、各段途经点、终点
     */
    public List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        if (routeLine == null) {
            return points;
        }
        if (routeLine.getStarting() != null && routeLine.getStarting().getLocation() != null) {
            points.add(routeLine.getStarting().getLocation());
        }
        if (routeLine.getAllStep() != null) {
            for (RouteStep step : routeLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        if (routeLine.getTerminal() != null && routeLine.getTerminal().getLocation() != null) {
            points.add(routeLine.getTerminal().getLocation());
        }
        return points;
    }

    /**
     * 把路线加到地图上（先去掉本覆盖物之前画的内容）
     */
    public void addToMap() {
        if (baiduMap == null || routeLine == null) {
            return;
        }
        remove();
        List<LatLng> points = getPoints();
        if (points.size() >= 2) {
            overlays.add(baiduMap.addOverlay(new PolylineOptions().points(points).width(10).color(getLineColor())));
        }
        BitmapDescriptor start = startMarker();
        if (start != null && routeLine.getStarting() != null && routeLine.getStarting().getLocation() != null) {
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(start).zIndex(10)));
        }
        BitmapDescriptor end = endMarker();
        if (end != null && routeLine.getTerminal() != null && routeLine.getTerminal().getLocation() != null) {
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(end).zIndex(10)));
        }
    }

    /**
     * 画出路线并把地图移到能看到整条路线的范围
     */
    public void drawRoute() {
        if (overlays.isEmpty()) {
            addToMap();
        }
        zoomToSpan();
    }

    /**
     * 缩放地图以显示整条路线
     */
    public void zoomToSpan() {
        if (baiduMap == null) {
            return;
        }
        List<LatLng> points = getPoints();
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * 去掉本覆盖物画的全部内容
     */
    public void remove() {
        for (Overlay overlay : overlays) {
            if (overlay != null) {
                overlay.remove();
            }
        }
        overlays.clear();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
