package com.rk.android.dongchangfu.ui.service.zhcc;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.back;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.choose;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.row;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.tap;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.ZhccSjcxAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** 事件查询 with the filter sheet: its street, point type, event type and status narrow the events. */
@RunWith(RobolectricTestRunner.class)
public class ZhccSjcxListActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    /** The filter sheet as the title bar's 筛选 opens it. */
    private static View sheet(ZhccSjcxListActivity query) {
        query.findViewById(R.id.rightTv1).performClick();
        ZhccScreens.settle();
        return query.getSupportFragmentManager().findFragmentByTag("filter_dialog").getView();
    }

    @Test
    public void theFilterSheetNarrowsTheEventsByItsFields() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        ZhccSjcxListActivity query = screens.open(ZhccSjcxListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhccSjcxListActivity.class).putExtra("key_entity", true));
        RecyclerView list = query.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 6);

        View sheet = sheet(query);
        sheet.findViewById(R.id.tvStreet).performClick();
        SelectStreetComActivity streets = screens.next(SelectStreetComActivity.class);
        RecyclerView places = streets.findViewById(R.id.recyclerView);
        waitFor(() -> places.getAdapter().getItemCount() == 3);
        tap(places, 0);
        back(streets, query);
        assertEquals("古楼街道", ((TextView) sheet.findViewById(R.id.tvStreet)).getText().toString());
        sheet.findViewById(R.id.tvPointType).performClick();
        choose(3, 1);
        sheet.findViewById(R.id.tvType).performClick();
        choose(2, 0);
        sheet.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // 古楼街道, 居民小区, 环境卫生
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("已告警", ((TextView) row(list, 0).findViewById(R.id.tvState)).getText().toString());

        sheet(query).findViewById(R.id.tvClear).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        sheet = sheet(query);
        sheet.findViewById(R.id.tvState).performClick();
        choose(6, 5);
        sheet.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("东关大街农贸市场", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void theQueryRowsShowTheEventsTypes() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        ZhccSjcxAdapter rows = new ZhccSjcxAdapter();
        ZhccSjcxListActivity query = screens.open(ZhccSjcxListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhccSjcxListActivity.class).putExtra("key_entity", true));
        RecyclerView list = query.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        rows.setNewData(new ArrayList<>(query.mAdapter.getData()));
        list.setAdapter(rows);
        ZhccScreens.settle();
        RecyclerView types = row(list, 0).findViewById(R.id.rvEventType);
        assertEquals(View.VISIBLE + " " + 1, types.getVisibility() + " " + types.getAdapter().getItemCount());
    }
}
