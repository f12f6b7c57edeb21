package com.rk.android.module.grid.ui;

import static com.rk.android.module.grid.ui.GridScreens.tap;
import static com.rk.android.module.grid.ui.GridScreens.waitFor;
import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** 事件分布 from the dashboard: the events of the chosen state on the map, a marker's event and its detail. */
@RunWith(RobolectricTestRunner.class)
public class TaskFenbuActivityTest extends GridScreens {

    private static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : ReflectionHelpers.<List<Overlay>>getField(map, "overlays")) if (o instanceof Marker) markers.add((Marker) o);
        return markers;
    }

    @Test
    public void marksTheEventsOfTheChosenStateAndOpensAMarkersEvent() throws Exception {
        AirXunJianActivity dashboard = dashboard("zhangwei", "gov123");
        dashboard.eventDistView.performClick();
        TaskFenbuActivity map = next(dashboard, TaskFenbuActivity.class);
        waitFor(() -> map.params.size() == 4 && markers(map.baiduMap).size() == 2);
        // The first state, 待派遣, is chosen: its two events are marked.
        assertEquals(36.4562, markers(map.baiduMap).get(0).getPosition().latitude, 1e-9);

        tap(map.paramGrid, "已结案");
        waitFor(() -> markers(map.baiduMap).get(0).getPosition().latitude == 36.4198);
        assertEquals(2, markers(map.baiduMap).size());
        assertEquals(115.9855, markers(map.baiduMap).get(1).getPosition().longitude, 1e-9);

        map.onMarkerClick(markers(map.baiduMap).get(0));
        waitFor(() -> map.mapInfoView != null);
        assertEquals("闫寺街道企业异味", map.mapInfoView.titleView.getText().toString());
        assertEquals("张伟", map.mapInfoView.nameView.getText().toString());
        map.mapInfoView.detailLayout.performClick();
        TaskDetailActivity detail = next(map, TaskDetailActivity.class);
        assertEquals("4", detail.taskInfo.getStatusCode());
        assertEquals("2", detail.operation);
    }
}
