/*
 * Draws district boundary polygons on a Baidu map from two sources. Asset files of "lng,lat;"
 * pairs are drawn one area at a time through drawRegionByIndex, or all fourteen at once through
 * drawAllRegions. Server boundaries go through a static cache. loadBoundaries draws the cached
 * entries, or, when the cache is empty, sends a request whose MapBoundaryCallback passes the data
 * to parseBoundaryBean. parseBoundaryBean fills the cache and calls loadBoundaries again to draw.
 * buildFitBounds separately computes a camera update that shows a list of points.
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.blankj.utilcode.util.GsonUtils;
import com.rk.android.dongchangfu.entity.MapBoundaryBean;
import com.rk.android.dongchangfu.entity.MapBoundaryPointBean;
import com.rk.android.dongchangfu.entity.MapBoundaryPointInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.hkvideo.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.json.CommonHelper;

public class MapPointLoader {
    /**
     * Maps a street id to its colour and points. It is filled only by parseBoundaryBean and kept
     * for the life of the process, so later maps draw without a request; nothing here removes
     * entries.
     */
    public static final Map<String, MapBoundaryPointInfo> boundaryCache = new HashMap<>();

    // 从坐标点文件读取边界
    public static List<LatLng> readBoundaryPoints(Context context, String fileName) {
        // The whole asset is read in one read call sized by available() and decoded with the
        // platform charset.
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String pointsStr = new String(buffer);
            if (TextUtils.isEmpty(pointsStr)) {
                return null;
            }
            // Points are "lng,lat" pairs separated by ';'. String.split drops trailing empty
            // strings, so a trailing ';' is harmless, and content made only of ';' gives length 0
            // and null.
            String[] points = pointsStr.split(";");
            if (points.length == 0) {
                return null;
            }
            List<LatLng> latLngs = new ArrayList<>();
            for (String point : points) {
                if (TextUtils.isEmpty(point)) {
                    continue;
                }
                String[] pointXY = point.split(",");
                // Entries that are not exactly two parts are skipped, but a non-numeric coordinate
                // throws, and the catch then makes the whole file return null.
                if (pointXY.length != 2) {
                    continue;
                }
                // The first value is the longitude: "116.1,36.4" becomes LatLng(36.4, 116.1).
                LatLng latLng = new LatLng(Double.parseDouble(pointXY[1]), Double.parseDouble(pointXY[0]));
                latLngs.add(latLng);
            }
            return latLngs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //有缓存时画边界，否则先请求边界数据
    public static void loadBoundaries(final Activity activity, BaiduMap map) {
        // Cache hit: each call adds a new polygon overlay per cached street, and nothing here
        // removes earlier overlays. parseColor throws on a colour string it cannot read, and that
        // is caught only when the call came through parseBoundaryBean.
        if (boundaryCache.size() > 0) {
            Collection<MapBoundaryPointInfo> vaules = boundaryCache.values();
            for (MapBoundaryPointInfo info : vaules) {
                drawPolygon(activity, map, info.getLatLngs(), Color.parseColor(info.getColorStr()));
            }
        } else {
            // Cache empty: nothing is drawn now; MapBoundaryCallback draws once the response
            // arrives. Two calls before any response each send a request.
            MapBoundaryRequest request = new MapBoundaryRequest(activity, false);
            RequestService requestService = (RequestService) CommonHelper.createBaseService(RequestService.class);
            request.sendRequest(requestService.getMapBoundaryPoints("2"), new MapBoundaryCallback(activity, map));
        }

    }

    // 画某个街道边界
    public static void drawRegionByIndex(Activity context, BaiduMap baiduMap, int areaCode) {
        // Any code outside 1-14 keeps these defaults: colour 1 and the dongchangfu_points.txt
        // asset.
        int color = context.getResources().getColor(R.color.color_map_1);
        String fileName = "dongchangfu_points.txt";
        switch (areaCode) {
            case 1:
                color = context.getResources().getColor(R.color.color_map_1);
                fileName = "xinqujiedao.txt";
                break;
            case 2:
                color = context.getResources().getColor(R.color.color_map_2);
                fileName = "guloujiedao.txt";
                break;
            case 3:
                color = context.getResources().getColor(R.color.color_map_3);
                fileName = "liuyuanjiedao.txt";
                break;
            case 4:
                color = context.getResources().getColor(R.color.color_map_4);
                fileName = "fenghuanggongyeyuan.txt";
                break;
            case 5:
                color = context.getResources().getColor(R.color.color_map_5);
                fileName = "houyingzhen.txt";
                break;
            case 6:
                color = context.getResources().getColor(R.color.color_map_6);
                fileName = "shazhen.txt";
                break;
            case 7:
                color = context.getResources().getColor(R.color.color_map_7);
                fileName = "zhanglujizhen.txt";
                break;
            case 8:
                color = context.getResources().getColor(R.color.color_map_8);
                fileName = "zhengjiazhen.txt";
                break;
            case 9:
                color = context.getResources().getColor(R.color.color_map_9);
                fileName = "tangyizhen.txt";
                break;
            case 10:
                color = context.getResources().getColor(R.color.color_map_10);
                fileName = "daokoupujiedao.txt";
                break;
            case 11:
                color = context.getResources().getColor(R.color.color_map_11);
                fileName = "yansijiedao.txt";
                break;
            case 12:
                color = context.getResources().getColor(R.color.color_map_12);
                fileName = "liangshuizhen.txt";
                break;
            case 13:
                color = context.getResources().getColor(R.color.color_map_13);
                fileName = "douhutunzhen.txt";
                break;
            case 14:
                color = context.getResources().getColor(R.color.color_map_14);
                fileName = "jiamingjingjikaifaqu.txt";
                break;
        }
        // A missing or unreadable asset yields null, and drawPolygon then draws nothing.
        List<LatLng> points = readBoundaryPoints(context, fileName);
        drawPolygon(context, baiduMap, points, color);
    }

    public static void drawPolygon(Activity context, BaiduMap baiduMap, List<LatLng> points, int color) {
        // Null or empty point lists are ignored, which covers failed asset reads.
        if (points == null || points.size() == 0) {
            return;
        }
        OverlayOptions polygonOption = new PolygonOptions()
                .points(points)
                .stroke(new Stroke(1, color))
                .fillColor(color)
                .stroke(new Stroke(1, context.getResources().getColor(R.color.gray)));
        baiduMap.addOverlay(polygonOption);
    }

    // 画边界线
    public static void drawAllRegions(Activity context, BaiduMap baiduMap) {//1-14
        // Each area reads its own asset, so each call does fourteen file reads; a missing file
        // skips only that area.
        drawRegionByIndex(context, baiduMap, 1);
        drawRegionByIndex(context, baiduMap, 2);
        drawRegionByIndex(context, baiduMap, 3);
        drawRegionByIndex(context, baiduMap, 4);
        drawRegionByIndex(context, baiduMap, 5);
        drawRegionByIndex(context, baiduMap, 6);
        drawRegionByIndex(context, baiduMap, 7);
        drawRegionByIndex(context, baiduMap, 8);
        drawRegionByIndex(context, baiduMap, 9);
        drawRegionByIndex(context, baiduMap, 10);
        drawRegionByIndex(context, baiduMap, 11);
        drawRegionByIndex(context, baiduMap, 12);
        drawRegionByIndex(context, baiduMap, 13);
        drawRegionByIndex(context, baiduMap, 14);
    }

    // 计算包含所有点的可视区域，使用控件当前的宽高
    public static MapStatusUpdate buildFitBounds(List<LatLng> points, TextureMapView textureMapView) {
        // Points must be non-null. The view must already be laid out, because getWidth and
        // getHeight return 0 before layout.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : points) {
            builder = builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds, textureMapView.getWidth(), textureMapView.getHeight());
        return mapStatusUpdate;
    }

    public static void parseBoundaryBean(MapBoundaryBean data, Activity activity, BaiduMap baiduMap) {
        // areaRange holds the boundaries as JSON text; when it is empty there is nothing to parse
        // or draw.
        if (TextUtils.isEmpty(data.getAreaRange())) {
            return;
        }
        // Bad JSON or a missing geometry or properties object stops parsing. Features stored
        // before the failure stay cached but are not drawn by this call, only by a later
        // loadBoundaries.
        try {
            MapBoundaryPointBean featureBeanList = GsonUtils.fromJson(data.getAreaRange(), MapBoundaryPointBean.class);
            List<MapBoundaryPointBean.FeaturesBean> features = featureBeanList.getFeatures();
            for (int i = 0; i < features.size(); i++) {
                MapBoundaryPointBean.FeaturesBean featuresBean = features.get(i);
                MapBoundaryPointInfo mapBoundaryPointInfo = new MapBoundaryPointInfo();
                String color = featuresBean.getColor();
                mapBoundaryPointInfo.setColorStr(color);
                List<List<List<Double>>> coordinates = featuresBean.getGeometry().getCoordinates();
                // A feature without rings is still cached, with only its colour set.
                if (coordinates.size() > 0) {
                    // Only the first coordinate ring is used, each point is read as [lng, lat],
                    // and pairs of any other length are skipped.
                    List<List<Double>> lngLats = coordinates.get(0);
                    List<LatLng> latLngList = new ArrayList<>();
                    for (int j = 0; j < lngLats.size(); j++) {
                        List<Double> lngLat = lngLats.get(j);
                        if (lngLat.size() == 2) {
                            LatLng latLng = new LatLng(lngLat.get(1), lngLat.get(0));
                            latLngList.add(latLng);
                        }
                    }
                    mapBoundaryPointInfo.setLatLngs(latLngList);
                }
                // A later feature with the same STREETID overwrites the earlier one.
                String streetId = featuresBean.getProperties().getSTREETID();
                boundaryCache.put(streetId, mapBoundaryPointInfo);
            }
            // Draws from the now-filled cache. If no feature was stored, the cache is still empty,
            // and nothing is drawn.
            if (boundaryCache.size() > 0) {
                // The cache is non-empty here, so loadBoundaries takes its drawing branch and
                // sends no new request.
                loadBoundaries(activity, baiduMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
