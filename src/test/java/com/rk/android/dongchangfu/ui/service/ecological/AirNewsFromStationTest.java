package com.rk.android.dongchangfu.ui.service.ecological;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.station;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;

import com.rk.android.dongchangfu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 空气资讯 of a station: the air news, and a kind of news on its own list. */
@RunWith(RobolectricTestRunner.class)
public class AirNewsFromStationTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    @Test
    public void opensTheAirNewsAndOneKindOfThem() throws Exception {
        open(DongChangEnvironmentActivity.class, "112");
        ShowZdDetailActivity detail = station(ShowZdDetailActivity.class, "gk01", "东昌府区环保局", 1);
        detail.findViewById(R.id.rlAirNews).performClick();
        AirNewsActivity news = EcoFlow.next(detail, AirNewsActivity.class);
        waitFor(() -> news.listView.getAdapter() != null && news.listView.getAdapter().getCount() == 4);
        tap(news.listView.getAdapter().getView(1, null, news.listView), "健康提示");
        DisLifeTypeActivity kind = EcoFlow.next(news, DisLifeTypeActivity.class);
        waitFor(() -> kind.listView.getAdapter() != null && kind.listView.getAdapter().getCount() == 1);
        assertEquals("健康提示", kind.tvTitle.getText().toString());
        assertEquals(1, kind.listView.getAdapter().getCount());
    }
}
