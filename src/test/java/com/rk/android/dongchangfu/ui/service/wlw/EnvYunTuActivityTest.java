package com.rk.android.dongchangfu.ui.service.wlw;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.markers;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.PolygonOptions;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.ecological.DongChangEnvironmentActivity;
import com.rk.android.dongchangfu.ui.service.ecological.EcoFlow;
import com.rk.android.dongchangfu.ui.service.ecological.ReDianActivity;
import com.rk.android.dongchangfu.ui.view.FenBuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** 云图 from 东昌环保: the stations of the chosen kinds on the pollution map with the streets' boundaries, and the hot spots (趋势). */
@RunWith(RobolectricTestRunner.class)
public class EnvYunTuActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    private static void choose(FenBuView map, int kind) {
        tap(map, "站点");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView kinds = popup.getContentView().findViewById(R.id.gvSelect);
        kinds.performItemClick(null, kind, kind);
    }

    private static long areas(FenBuView map) {
        return ReflectionHelpers.<List<?>>getField(map.baiduMap, "overlays").stream()
                .filter(o -> ReflectionHelpers.getField(o, "options") instanceof PolygonOptions).count();
    }

    @Test
    public void marksTheChosenKindsOfStationsAndOpensTheHotSpots() throws Exception {
        DongChangEnvironmentActivity hub = open(DongChangEnvironmentActivity.class, "112");
        tap(hub.llCustomBtn.getRootView(), "云图");
        EnvYunTuActivity cloud = EcoFlow.next(hub, EnvYunTuActivity.class);
        FenBuView map = cloud.fenBuView;
        waitFor(() -> map.gkStations.size() > 0 && map.wgStations.size() > 0);
        // the map's style file is copied from the assets (customConfigDir/custom_map_config.json)
        assertTrue(new java.io.File(cloud.getFilesDir(), "custom_map_config.json").isFile());
        // the 7 open events with a place are marked; the chosen kinds of stations are redrawn with them
        int events = 7;
        waitFor(() -> markers(map.baiduMap).size() >= events);
        choose(map, 0);
        waitFor(() -> markers(map.baiduMap).size() == events + 2);
        assertEquals(events + 2, markers(map.baiduMap).size());
        choose(map, 3);
        waitFor(() -> markers(map.baiduMap).size() == events + 6);
        assertEquals(events + 6, markers(map.baiduMap).size());

        // under them the streets' boundaries of the map settings (getConf, mapType 2), one area each
        waitFor(() -> areas(map) >= 5);
        assertEquals(0, areas(map) % 5);

        cloud.quShiTab.performClick();
        assertEquals(ReDianActivity.class.getName(), shadowOf(cloud).getNextStartedActivity().getComponent().getClassName());
    }
}
