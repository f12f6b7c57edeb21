package com.rk.android.dongchangfu.ui.service.ecological;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.station;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 排名 of a station: the stations of its kind ranked by the chosen value, in the township or the district, by time span. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    private static void assertRanked(RankActivity rank) {
        for (int i = 1; i < rank.adapter.getCount(); i++) {
            RankCommon before = (RankCommon) rank.adapter.getItem(i - 1), after = (RankCommon) rank.adapter.getItem(i);
            assertTrue(Float.parseFloat(before.getValue()) <= Float.parseFloat(after.getValue()));
            assertTrue(before.getOrder() <= after.getOrder());
        }
    }

    @Test
    public void ranksAGridStationInItsTownshipThenTheDistrictAndByDay() throws Exception {
        open(DongChangEnvironmentActivity.class, "112");
        RankActivity rank = station(RankActivity.class, "wg01", "东关街微站", 3);
        waitFor(() -> rank.adapter != null && rank.adapter.getCount() > 0 && rank.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, rank.operateLayout.getVisibility());
        // 古楼街道's two grid stations, lowest composite index first
        assertEquals(2, rank.adapter.getCount());
        assertRanked(rank);

        // the switch names the scope it shows: 乡镇 first, then 全部
        assertEquals("乡镇", rank.operateText.getText().toString());
        rank.findViewById(R.id.rlOperateTxt).performClick();
        waitFor(() -> rank.adapter.getCount() == 4 && rank.progressBar.getVisibility() == View.GONE);
        assertEquals("全部", rank.operateText.getText().toString());
        assertEquals(4, rank.adapter.getCount());
        assertRanked(rank);

        rank.findViewById(R.id.llDay).performClick();
        assertEquals(2, rank.timeType);
        waitFor(() -> rank.adapter.getCount() == 4);
        assertRanked(rank);
    }
}
