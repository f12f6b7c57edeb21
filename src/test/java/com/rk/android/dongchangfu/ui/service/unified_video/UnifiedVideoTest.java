package com.rk.android.dongchangfu.ui.service.unified_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.UnifiedChildDept;
import com.rk.android.dongchangfu.entity.UnifiedVideoInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** 综治视联网: departments and their units, towns and names, and the cameras around the map's centre. */
@RunWith(RobolectricTestRunner.class)
public class UnifiedVideoTest {

    @Before
    public void signIn() throws Exception {
        testsupport.FreshApp.start();
        testsupport.FreshApp.signIn("zhangwei", "gov123");
    }

    static UnifiedVideoListFragment open() {
        UnifiedVideoActivity video = Robolectric.buildActivity(UnifiedVideoActivity.class).setup().get();
        return video.listFragment;
    }

    static List<String> names(List<UnifiedChildDept> items) {
        List<String> names = new ArrayList<>();
        for (UnifiedChildDept d : items) names.add(d.getNAME() != null ? d.getNAME() : d.getName());
        return names;
    }

    @Test
    public void aDepartmentOpensItsUnitsAndAUnitItsUnitsAndCameras() throws Exception {
        UnifiedDeptListFragmentNew depts = (UnifiedDeptListFragmentNew) open().fragments.get(0);
        waitFor(() -> depts.deptAdapter.getItemCount() == 3);
        depts.onItemClick(depts.deptAdapter, null, 0);
        Intent started = shadowOf(depts.getActivity()).getNextStartedActivity();
        UnifiedChildDeptListActivity units = Robolectric.buildActivity(UnifiedChildDeptListActivity.class, started).setup().get();
        waitFor(() -> units.adapter.getData().size() == 2);
        assertEquals("[古楼派出所, 柳园派出所]", names(units.adapter.getData()).toString());

        units.onItemClick(units.adapter, null, 0);
        waitFor(() -> names(units.adapter.getData()).contains("古楼第一警务区"));
        assertEquals("[古楼第一警务区, 东昌路与柳园路口]", names(units.adapter.getData()).toString());

        // a camera plays its stream in the app's player
        units.onItemClick(units.adapter, null, 1);
        waitFor(() -> shadowOf(units).peekNextStartedActivity() != null);
        Intent player = shadowOf(units).getNextStartedActivity();
        assertEquals(com.rk.android.hkvideo.AudioVideoActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("URL").startsWith("rtsp://"));

        units.onBackPressed();
        assertEquals("[古楼派出所, 柳园派出所]", names(units.adapter.getData()).toString());
    }

    @Test
    public void aUnitOpensItsOwnUnitsAndCameras() throws Exception {
        UnifiedDeptListFragmentNew depts = (UnifiedDeptListFragmentNew) open().fragments.get(0);
        waitFor(() -> depts.deptAdapter.getItemCount() == 3);
        depts.onItemClick(depts.deptAdapter, null, 0);
        UnifiedChildDeptListActivity units = Robolectric.buildActivity(UnifiedChildDeptListActivity.class,
                shadowOf(depts.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> units.adapter.getData().size() == 2);
        units.onItemClick(units.adapter, null, 1);       // 柳园派出所
        waitFor(() -> names(units.adapter.getData()).contains("柳园早市西口"));
        assertEquals("[柳园早市西口]", names(units.adapter.getData()).toString());
    }

    @Test
    public void theTownsCountTheirCamerasAndATownOrANameListsThem() throws Exception {
        UnifiedVideoListFragment list = open();
        list.viewPager.setCurrentItem(1);
        UnifiedAllVideoNewListFragment all = (UnifiedAllVideoNewListFragment) list.fragments.get(1);
        waitFor(() -> all.townAdapter.getItemCount() == 5);
        assertEquals("古楼街道", all.townAdapter.getItem(1).getName());
        assertEquals("4", all.townAdapter.getItem(1).getNum());

        all.townAdapter.getOnItemClickListener().onItemClick(all.townAdapter, null, 1);
        waitFor(() -> all.videoAdapter.getData().size() == 4);

        all.etSearch.setText(" 工地 ");
        all.onEditorAction(all.etSearch, EditorInfo.IME_ACTION_SEARCH, (KeyEvent) null);
        waitFor(() -> all.videoAdapter.getData().size() == 2);
        Set<String> found = new TreeSet<>();
        for (UnifiedVideoInfo v : all.videoAdapter.getData()) found.add(v.getName());
        assertEquals("[东昌路万达工地东门, 湖西棚改工地南门]", found.toString());
    }

    @Test
    public void theMapShowsTheCamerasNearItsCentreOfTheChosenDepartmentAndType() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), launcher.Launcher.FragmentHost.class)
                .putExtra("launcher.fragment", UnifiedVideoMapFragment.class.getName());
        launcher.Launcher.FragmentHost host = Robolectric.buildActivity(launcher.Launcher.FragmentHost.class, intent).setup().get();
        UnifiedVideoMapFragment map = (UnifiedVideoMapFragment) host.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> map.deptList.size() == 3 && map.videoTypeList.size() == 3 && !markers(map).isEmpty());
        // 道口铺物流园大门 lies beyond the 2 km around the centre
        assertEquals("[v-001, v-002, v-003, v-004, v-005, v-006]", cameras(map).toString());

        RecyclerView depts = map.getView().findViewById(R.id.entTypeRv), types = map.getView().findViewById(R.id.videoTypeRv);
        depts.getChildAt(0).findViewById(R.id.llItem).performClick();       // 东昌府公安分局
        waitFor(() -> cameras(map).toString().equals("[v-001, v-002, v-003]"));
        types.getChildAt(0).findViewById(R.id.llItem).performClick();       // 枪机
        waitFor(() -> cameras(map).toString().equals("[v-001, v-003]"));
        assertEquals("[v-001, v-003]", cameras(map).toString());
    }

    static List<Marker> markers(UnifiedVideoMapFragment map) {
        try {
            Object baiduMap = ((MapView) map.getView().findViewById(R.id.bmapView)).getMap();
            java.lang.reflect.Field f = baiduMap.getClass().getDeclaredField("overlays");
            f.setAccessible(true);
            List<Marker> markers = new ArrayList<>();
            for (Object o : new ArrayList<>((List<?>) f.get(baiduMap))) if (o instanceof Marker) markers.add((Marker) o);
            return markers;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Set<String> cameras(UnifiedVideoMapFragment map) {
        Set<String> codes = new TreeSet<>();
        for (Marker m : markers(map)) codes.add(((UnifiedVideoInfo) m.getExtraInfo().getSerializable("key_entity")).getIndexcode());
        return codes;
    }
}
