package com.rk.android.dongchangfu.ui.service.ecological;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.markers;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The station map: the layers 国控, 标站 and 网格 as markers, the chosen parameter, a station's window and the drive there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BigMapActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    @Test
    public void marksTheLayersStationsAndDrivesToOne() throws Exception {
        open(DongChangEnvironmentActivity.class, "112");
        BigMapActivity map = Robolectric.buildActivity(BigMapActivity.class).setup().get();
        // 4 grid, 2 national and 4 standard stations
        waitFor(() -> markers(map.baiduMap).size() == 10);
        assertEquals(10, markers(map.baiduMap).size());
        tap(map.gvParam, "PM₂.₅");
        assertEquals("PM₂.₅", map.paramValue);
        tap(map.ivGk.getRootView(), "国控");
        assertEquals(8, markers(map.baiduMap).size());
        tap(map.ivGk.getRootView(), "国控");
        List<Marker> all = markers(map.baiduMap);
        Marker gk01 = null;
        for (Marker m : all) {
            if ("gk01".equals(((ZhanDianDetail) m.getExtraInfo().getSerializable("entity_key")).getCode())) gk01 = m;
        }
        map.onMarkerClick(gk01);
        tap(map.ivGk.getRootView(), "导航");
        NaviLocationActivity navi = EcoFlow.next(map, NaviLocationActivity.class);
        // the station, then the route from the device's place: its line and start
        waitFor(() -> ReflectionHelpers.<List<?>>getField(navi.baiduMap, "overlays").size() == 3);
        assertEquals(3, ReflectionHelpers.<List<?>>getField(navi.baiduMap, "overlays").size());
        assertEquals(36.4571, markers(navi.baiduMap).get(0).getPosition().latitude, 1e-6);
    }

    @Test
    public void aPanStaysWhereTheUserLeavesItAndDrawsTheBoundaryOnce() throws Exception {
        open(DongChangEnvironmentActivity.class, "112");
        BigMapActivity map = Robolectric.buildActivity(BigMapActivity.class).setup().get();
        waitFor(() -> markers(map.baiduMap).size() == 10);
        int drawn = ReflectionHelpers.<List<?>>getField(map.baiduMap, "overlays").size();
        map.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(36.40, 116.05)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(36.40, map.baiduMap.getMapStatus().target.latitude, 1e-6);
        assertEquals(drawn, ReflectionHelpers.<List<?>>getField(map.baiduMap, "overlays").size());
    }
}
