package com.rk.android.dongchangfu.ui.service.major_project_new;

import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.MajorProjectMainActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectDetailsActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** 地图: a marker per project with a position; a marker shows its project and opens its details; the search box finds a project. */
@RunWith(RobolectricTestRunner.class)
public class MajorProjectMapFragmentTest {

    public static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : ReflectionHelpers.<List<Overlay>>getField(map, "overlays")) if (o instanceof Marker) markers.add((Marker) o);
        return markers;
    }

    @Test
    public void marksTheProjectsAndAMarkerShowsItsProject() throws Exception {
        MajorProjectMainActivity main = ProjectFlow.open();
        android.view.ViewGroup bar = main.bottom_navigation_view_linear;
        assertTrue("地图 stands beside 动态, where a finger reaches it", bar.getChildAt(1).getLeft() >= bar.getChildAt(0).getRight());
        ProjectFlow.tap(bar, "地图");
        MajorProjectMapFragment map = (MajorProjectMapFragment) main.fragments.get(1);
        waitFor(() -> markers(map.baiduMap).size() == 5);
        assertEquals(36.4631, markers(map.baiduMap).get(0).getPosition().latitude, 1e-9);

        map.onMarkerClick(markers(map.baiduMap).get(1));
        assertEquals("古运河生态景观提升工程", map.markerInfoView.nameText.getText().toString());
        assertEquals("责任单位:区城市管理局", map.markerInfoView.unitText.getText().toString());
        assertEquals("年累计投资(万元):5600", map.markerInfoView.yearCompleteText.getText().toString());
        map.markerInfoView.detailsText.performClick();
        ProjectDetailsActivity details = ProjectFlow.next(main, ProjectDetailsActivity.class);
        assertEquals("102", details.project.getId());

        map.edtSearch.setText("产业园");
        assertEquals(View.VISIBLE, map.llSearchResult.getVisibility());
        assertEquals(1, map.searchAdapter.getData().size());
        map.onItemClick(map.searchAdapter, null, 0);
        assertEquals(View.GONE, map.llSearchResult.getVisibility());
        assertTrue(map.selectedOverlay instanceof Marker);
        assertEquals("101", ((ProjectBean) ((Marker) map.selectedOverlay).getExtraInfo().getSerializable("entity_key")).getId());
    }

    @Test
    public void eachProjectKeepsOneMarkerWhilePickedAndClearedInTurn() throws Exception {
        MajorProjectMainActivity main = ProjectFlow.open();
        ProjectFlow.tap(main.bottom_navigation_view_linear, "地图");
        MajorProjectMapFragment map = (MajorProjectMapFragment) main.fragments.get(1);
        waitFor(() -> markers(map.baiduMap).size() == 5);
        for (String name : new String[]{"产业园", "管廊", "医院", "产业园", "物流"}) {
            map.edtSearch.setText(name);
            map.onItemClick(map.searchAdapter, null, 0);
        }
        map.edtSearch.setText("");
        map.edtSearch.setText("园");
        map.edtSearch.setText("");
        assertEquals(5, markers(map.baiduMap).size());
    }
}
