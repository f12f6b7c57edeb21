package com.rk.android.dongchangfu.ui.service.command_center;

import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.mapapi.map.Marker;
import com.rk.android.dongchangfu.entity.CommandCenterInfo;
import com.rk.android.dongchangfu.entity.Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import launcher.Launcher;

/** The old command center that nothing opens (started with its menu entry), its old pages, and EchartView. */
@RunWith(RobolectricTestRunner.class)
public class CommandCenterActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
        testsupport.FreshApp.signIn("zhangwei", "gov123");
    }

    static long markers(CommandCenterNewMapFragment map) {
        return ReflectionHelpers.<List<?>>getField(map.baiduMap, "overlays").stream().filter(o -> o instanceof Marker).count();
    }

    @Test
    public void theOldCenterListsTheEventsToReadThenToDispatchWithItsStatisticsAndMap() throws Exception {
        Menu menu = new Menu("105", "指挥中心", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommandCenterActivity.class).putExtra("key_entity", menu);
        CommandCenterActivity center = Robolectric.buildActivity(CommandCenterActivity.class, intent).setup().get();
        CommandCenterListFragment list = (CommandCenterListFragment) center.fragmentAdapter.getItem(0);
        waitFor(() -> list.adapter.getData().size() == 2);
        // 待阅 环保: the two events in progress nobody has read yet.
        assertEquals("柳园路餐饮油烟扰民", ((CommandCenterInfo) list.adapter.getData().get(0)).getTitle());
        assertEquals("(2)", list.menuCounts.get(0).getText().toString());

        center.rlOperate.performClick();
        center.paiFaLayout.performClick();
        assertEquals("派发", list.tvDoType.getText().toString());
        assertEquals("已派", list.tvEndType.getText().toString());

        center.mTabLayout.getTabAt(1).select();
        CommandCenterStatisticsFragment stats = (CommandCenterStatisticsFragment) center.fragmentAdapter.getItem(1);
        // Every type but 其他 with its closed and reported events.
        waitFor(() -> stats.adapter.getData().size() == 5);
        assertEquals(5, stats.adapter.getData().size());

        center.mTabLayout.getTabAt(2).select();
        CommandCenterNewMapFragment map = (CommandCenterNewMapFragment) center.fragmentAdapter.getItem(2);
        waitFor(() -> markers(map) == 2);
        assertEquals(2, markers(map));
        assertEquals("环保（2）", map.rbHB.getText().toString());
    }

    @Test
    public void theOldSuperviseListShowsTheSupervisionReportsNewestFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Launcher.FragmentHost.class)
                .putExtra("launcher.fragment", SuperviseFragment.class.getName());
        Launcher.FragmentHost host = Robolectric.buildActivity(Launcher.FragmentHost.class, intent).setup().get();
        SuperviseFragment supervise = (SuperviseFragment) host.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> supervise.adapter.getData().size() == 2);
        assertEquals("建材市场路段扬尘", supervise.adapter.getData().get(0).getEventTitle());
    }

    @Test
    public void echartViewLoadsItsChartPageFromTheAssets() throws Exception {
        EchartView chart = new EchartView(RuntimeEnvironment.getApplication());
        assertEquals("file:///android_asset/echart/myechart.html", shadowOf(chart).getLastLoadedUrl());
        RuntimeEnvironment.getApplication().getAssets().open("echart/myechart.html").close();
    }
}
