package com.rk.android.dongchangfu.ui.service.ecological.event;

import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.hub;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.myTasks;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.signIn;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.wlw.HbwlwActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The lists of 环保物联网's counters: each lists the events its counter counts, today or all; the drawer's filters. */
@RunWith(RobolectricTestRunner.class)
public class EventListsTest {
    /** Each row of the hub and the counter it shows, in HbwlwActivty's order. */
    static final int[][] ROWS = {{R.id.lyList5, R.id.tvSb}, {R.id.lyList6, R.id.tvRl}, {R.id.lyList7, R.id.tvPq}, {R.id.lyList8, R.id.tvQr},
            {R.id.lyList9, R.id.tvCl}, {R.id.lyList10, R.id.tvSh}, {R.id.lyList11, R.id.tvJa}, {R.id.lyList12, R.id.tvYja}};

    @Before
    public void start() throws Exception {
        EventFlow.start();
    }

    static ChuliListActivity open(HbwlwActivty hub, int row) throws InterruptedException {
        tap(hub.findViewById(row));
        ChuliListActivity list = EventFlow.next(hub, ChuliListActivity.class);
        waitFor(() -> list.sourceAdapter.getData().size() > 0 && list.titleProgress.getVisibility() == View.GONE);
        return list;
    }

    static String counter(HbwlwActivty hub, int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }

    @Test
    public void eachListHoldsWhatItsCounterCountsTodayAndInAll() throws Exception {
        signIn("zhangwei", "gov123");
        HbwlwActivty hub = hub();
        int today = 0;
        for (int[] row : ROWS) {
            int listed = open(hub, row[0]).taskList.size();
            assertEquals(counter(hub, row[1]), String.valueOf(listed));
            today += listed;
        }
        tap(hub.findViewById(R.id.allLL));
        waitFor(() -> hub.jaTV.getText().toString().endsWith("/11"));
        int all = 0;
        for (int[] row : ROWS) {
            int listed = open(hub, row[0]).taskList.size();
            assertEquals(counter(hub, row[1]), String.valueOf(listed));
            all += listed;
        }
        // Today's six events besides the device alarm that waits for distribution; in all, ten of eleven.
        assertEquals(5, today);
        assertEquals(10, all);
        // 我的任务 holds as many as its counter: the draft, the dispatch, the distribution and the close.
        assertEquals("4", hub.tvCount.getText().toString());
        assertEquals(4, myTasks().tasks.size());
    }

    @Test
    public void theDrawerFiltersBySourceAndRefusesAnIncompleteOrEmptyDateRange() throws Exception {
        signIn("zhangwei", "gov123");
        HbwlwActivty hub = hub();
        tap(hub.findViewById(R.id.allLL));
        ChuliListActivity closed = open(hub, R.id.lyList12);
        assertEquals("已结案", closed.tvTitle.getText().toString());
        assertEquals(3, closed.taskList.size());

        closed.onTypeSelected("5");
        tap(closed.btnSure);
        waitFor(() -> closed.taskList.size() == 1);
        for (TaskDetails t : closed.taskList) assertEquals(5, t.getEventSource().intValue());

        tap(closed.tvSTime);
        EventFlow.openDialogWith(R.id.btnSure).findViewById(R.id.btnSure).performClick();
        tap(closed.btnSure);
        assertEquals("结束时间不能为空!", ShadowToast.getTextOfLatestToast());
        tap(closed.tvETime);
        EventFlow.openDialogWith(R.id.btnSure).findViewById(R.id.btnSure).performClick();
        tap(closed.btnSure);
        assertEquals("结束时间不能等于开始时间!", ShadowToast.getTextOfLatestToast());
    }
}
