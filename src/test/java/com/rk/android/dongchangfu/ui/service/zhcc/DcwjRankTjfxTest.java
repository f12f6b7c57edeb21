package com.rk.android.dongchangfu.ui.service.zhcc;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.choose;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.row;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ranking of the surveyed points and the statistics of the answers, computed from the records. */
@RunWith(RobolectricTestRunner.class)
public class DcwjRankTjfxTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void thePointsRankByTotalOrByRate() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        DcwjRankActivity rank = screens.open(DcwjRankActivity.class, null);
        RecyclerView list = rank.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("古楼小区 36 18.0", text(row(list, 0), R.id.tvName) + " " + text(row(list, 0), R.id.tvAllScore) + " " + text(row(list, 0), R.id.tvAveScore));
        rank.findViewById(R.id.tvRankType).performClick();
        choose(3, 1);
        waitFor(() -> "东关大街农贸市场".equals(text(row(list, 0), R.id.tvName)));
        assertEquals("东关大街农贸市场 100.0%", text(row(list, 0), R.id.tvName) + " " + text(row(list, 0), R.id.tvScoreRate));
    }

    @Test
    public void theStatisticsCountPointsRecordsAndChosenOptions() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        TjfxActivity tjfx = screens.open(TjfxActivity.class, null);
        RecyclerView result = tjfx.findViewById(R.id.rcyResult);
        View header = row(result, 0);
        header.findViewById(R.id.tvType).performClick();
        choose(3, 0);
        header.findViewById(R.id.tvFx).performClick();
        waitFor(() -> result.getAdapter().getItemCount() == 4);
        // 4 points, 3 城区版 records, 2 of the points surveyed
        assertEquals("4 3 50.0%", text(header, R.id.tvZhs) + " " + text(header, R.id.tvWcsl) + " " + text(header, R.id.tvWcb));
        RecyclerView options = row(result, 1).findViewById(R.id.rcyOption);
        assertEquals("A.满意 66.67%", text(row(options, 0), R.id.tvOption) + " " + text(row(options, 0), R.id.tvFs));
    }

    @Test
    public void eachOptionsBarShowsItsRate() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        TjfxActivity tjfx = screens.open(TjfxActivity.class, null);
        RecyclerView result = tjfx.findViewById(R.id.rcyResult);
        row(result, 0).findViewById(R.id.tvType).performClick();
        choose(3, 0);
        row(result, 0).findViewById(R.id.tvFx).performClick();
        waitFor(() -> result.getAdapter().getItemCount() == 4);
        View option = row(row(result, 1).findViewById(R.id.rcyOption), 0);
        // 2 of the 3 城区版 records chose A
        assertEquals("66.67% 66", text(option, R.id.tvFs) + " " + ((ProgressBar) option.findViewById(R.id.progress)).getProgress());
    }
}
