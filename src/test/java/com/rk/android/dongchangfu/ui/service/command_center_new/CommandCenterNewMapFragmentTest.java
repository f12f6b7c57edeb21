package com.rk.android.dongchangfu.ui.service.command_center_new;

import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.next;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.open;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.showPage;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.baidu.mapapi.map.Marker;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.command_center.CommandCenterDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** 地图: today's events as markers by state, the drawer's status and type filter, a marker opens its event. */
@RunWith(RobolectricTestRunner.class)
public class CommandCenterNewMapFragmentTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    static List<Marker> markers(CommandCenterNewMapFragment map) {
        List<Marker> out = new ArrayList<>();
        for (Object o : ReflectionHelpers.<List<?>>getField(map.baiduMap, "overlays")) if (o instanceof Marker) out.add((Marker) o);
        return out;
    }

    @Test
    public void markersShowTheEventsOfAStateAndOneOpensItsEvent() throws Exception {
        CommandCenterNewActivity center = open();
        CommandCenterNewMapFragment map = showPage(center, 2);
        waitFor(() -> markers(map).size() == 9);
        // All 11 events were reported; today's 9 are on the map.
        assertEquals("11", map.tvReportNum.getText().toString());
        assertEquals("3", map.tvBanJieNum.getText().toString());
        map.getView().findViewById(R.id.llBanJie).performClick();
        waitFor(() -> markers(map).size() == 2);
        assertEquals(2, markers(map).size());

        map.onMarkerClick(markers(map).get(0));
        CommandCenterDetailsActivity d = next(center, CommandCenterDetailsActivity.class);
        waitFor(() -> d.eventDetails != null);
        assertEquals("化工厂异味投诉", d.tvTaskTitle.getText().toString());
    }

    @Test
    public void theDrawerNeedsATypeThenShowsThatTypesEventsOfTheChosenState() throws Exception {
        CommandCenterNewActivity center = open();
        CommandCenterNewMapFragment map = showPage(center, 2);
        waitFor(() -> map.typeAdapter.getData().size() == 5);
        center.rlOperate.performClick();
        waitFor(() -> map.mDrawerLayout.isDrawerVisible(android.view.Gravity.RIGHT));
        // the drawer opens on 受理, the state whose types it lists
        assertTrue(((RadioButton) map.getView().findViewById(R.id.rbBanLi)).isChecked());
        map.tvConfirm.performClick();
        assertEquals("请选择事件分布情况", ShadowToast.getTextOfLatestToast());
        // A new tap is taken once the last one has been handled (ButterKnife's click guard).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        map.getView().findViewById(R.id.rbPaiFa).performClick();
        waitFor(() -> "13".equals(map.statusCode) && map.typeAdapter.getData().size() == 2);
        // A tap on the first type, 其他(2).
        map.typeAdapter.getOnItemClickListener().onItemClick(map.typeAdapter, null, 0);
        map.tvConfirm.performClick();
        waitFor(() -> markers(map).size() == 2);
        assertEquals(2, markers(map).size());
        assertEquals(36.4498, markers(map).get(0).getPosition().latitude, 1e-6);
    }
}
