package com.rk.android.dongchangfu.ui.service.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.PolylineOptions;
import com.ldf.calendar.model.CalendarDate;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.GridCheck;
import com.rk.android.dongchangfu.entity.ClockInInfo;
import com.rk.android.dongchangfu.ui.patrol.ClockInMonthlyActivity;
import com.rk.android.dongchangfu.ui.patrol.PatrolScreens;
import com.rk.android.dongchangfu.ui.service.wlw.HbwlwActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The grid workers: where they are (网格员轨迹 of 环保物联网), one's track of a day, a grid's attendance by month. */
@RunWith(RobolectricTestRunner.class)
public class GridWorkersTest extends PatrolScreens {

    /** What the map shows: its markers, or the points of its lines. */
    static List<Object> overlays(Object map, Class<?> kind) {
        List<Object> out = new ArrayList<>();
        for (Object o : ReflectionHelpers.<List<?>>getField(map, "overlays")) {
            Object options = ReflectionHelpers.getField(o, "options");
            if (kind.isInstance(o)) out.add(o);
            if (kind.isInstance(options)) out.addAll(ReflectionHelpers.<List<?>>getField(options, "points"));
        }
        return out;
    }

    GridRouteActivity routes() throws Exception {
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        HbwlwActivty hub = open(HbwlwActivty.class, null);
        for (int i = 0; i < hub.menuSGV.getAdapter().getCount(); i++) {
            if (hub.menuList.get(i).getName().equals("网格员轨迹")) hub.onItemClick(hub.menuSGV, null, i, i);
        }
        GridRouteActivity route = next(GridRouteActivity.class);
        waitFor(() -> route.routes.size() == 5);
        return route;
    }

    /** The worker picked in SelectGridPeopleActivity (by the search of his name), handed back to the map. */
    void pick(GridRouteActivity route, String name) throws Exception {
        tap(route.searchTV);
        Intent asked = started(SelectGridPeopleActivity.class);
        SelectGridPeopleActivity people = open(SelectGridPeopleActivity.class, asked);
        waitFor(() -> people.gridList.size() == 3);
        people.searchET.setText(name);
        ListView list = people.listView.getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        tap(list.getChildAt(list.getHeaderViewsCount()));
        people.doRightTv1();
        shadowOf(route).receiveResult(asked, Activity.RESULT_OK, shadowOf(people).getResultIntent());
    }

    @Test
    public void seesWhereEachWorkerIsAndPicksOne() throws Exception {
        GridRouteActivity route = routes();
        // each worker at his latest point
        assertEquals(5, overlays(route.baiduMap, Marker.class).size());

        pick(route, "孙");
        assertEquals("孙浩", route.searchTV.getText().toString());
        List<Object> markers = overlays(route.baiduMap, Marker.class);
        assertEquals(1, markers.size());
        assertEquals(36.4551, ((Marker) markers.get(0)).getPosition().latitude, 1e-9);

        // a worker who has sent no point
        pick(route, "王敏");
        assertEquals("该网格员暂时没有考勤记录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, overlays(route.baiduMap, Marker.class).size());
    }

    @Test
    public void aWorkersTrackOfADayIsFilledAlongTheWay() throws Exception {
        GridRouteActivity route = routes();
        pick(route, "孙浩");
        route.onMarkerClick((Marker) overlays(route.baiduMap, Marker.class).get(0));
        GridRouteDetailActivity detail = next(GridRouteDetailActivity.class);
        assertEquals("孙浩 - 历史轨迹查询", detail.tvTitle.getText().toString());
        // today's four points; the 380 m between the second and third walked every 50 m or so
        waitFor(() -> !overlays(detail.baiduMap, PolylineOptions.class).isEmpty());
        assertTrue(String.valueOf(detail.routeList.size()), detail.routeList.size() > 10);
        assertEquals(detail.routeList.size(), overlays(detail.baiduMap, PolylineOptions.class).size());
        assertEquals("36.4551", detail.routeList.get(detail.routeList.size() - 1).getLatitude());

        // a day without points
        String day = java.time.LocalDate.now().minusDays(1).toString();
        detail.onPicked(0, 0L, day, detail.searchTV);
        waitFor(() -> "该时间段内暂无轨迹".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该时间段内暂无轨迹", ShadowToast.getTextOfLatestToast());
        assertEquals(0, overlays(detail.baiduMap, PolylineOptions.class).size());
    }

    @Test
    public void aGridsAttendanceByMonthLeadsToAWorkersMonth() throws Exception {
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        GridLevelActivity grids = open(GridLevelActivity.class, null);
        waitFor(() -> grids.adapter.getCount() == 3);
        // the list's first row is its refresh header
        grids.onItemClick(null, null, 1, 1);
        GridCheckActivity check = next(GridCheckActivity.class);
        waitFor(() -> check.adapter.getData().size() == 3);
        CalendarDate yesterday = new CalendarDate().modifyDay(-1);
        if (yesterday.getMonth() != new CalendarDate().getMonth()) {
            tap(check.findViewById(R.id.leftIV));
            waitFor(() -> check.tvTitle.getText().toString().endsWith("-" + (yesterday.getMonth() < 10 ? "0" : "") + yesterday.getMonth()));
        }
        List<GridCheck> rows = check.adapter.getData();
        assertEquals("赵磊", rows.get(0).getName());
        assertEquals("孙浩", rows.get(1).getName());
        assertEquals("1", rows.get(1).getAmLate());
        assertEquals("1", rows.get(1).getPmNormal());

        check.searchET.setText("孙");
        assertEquals(1, check.adapter.getData().size());
        check.recyclerView.measure(0, 0);
        check.recyclerView.layout(0, 0, 1000, 1000);
        View row = check.recyclerView.getChildAt(0);
        long t = android.os.SystemClock.uptimeMillis();
        check.recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5, 0));
        check.recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, row.getX() + 5, row.getY() + 5, 0));
        Intent month = started(ClockInMonthlyActivity.class);
        assertEquals("371502199002140011", month.getStringExtra("other_key"));
        ClockInMonthlyActivity his = open(ClockInMonthlyActivity.class, month);
        waitFor(() -> his.detailAdapter.getData().size() == 1);
        ClockInInfo info = his.detailAdapter.getData().get(0);
        assertEquals("孙浩", info.getName());
        assertEquals(yesterday.getMonth() == new CalendarDate().getMonth() ? 1 : 0, info.getLateOrEarly());
    }
}
