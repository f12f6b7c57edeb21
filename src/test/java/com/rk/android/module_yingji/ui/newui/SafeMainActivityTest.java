package com.rk.android.module_yingji.ui.newui;

import static com.rk.android.module_yingji.YingJiScreens.item;
import static com.rk.android.module_yingji.YingJiScreens.tap;
import static com.rk.android.module_yingji.YingJiScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.YingJiScreens;
import com.rk.android.module_yingji.entity.StatisticsRankBean;
import com.rk.android.module_yingji.ui.BrowserLawActivity;
import com.rk.android.module_yingji.ui.SafeLawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 统计分析 and 政策法规 tabs of the safety module. */
@RunWith(RobolectricTestRunner.class)
public class SafeMainActivityTest {
    private YingJiScreens screens;

    @Before
    public void start() throws Exception {
        screens = new YingJiScreens();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void statisticsCountTheCheckedItemsAndRankTheHazardTypesByTheirShareClosed() throws Exception {
        SafeMainActivity main = screens.enterAsStaff("zhangwei", "gov123");
        SafeStatisticsFragment statistics = (SafeStatisticsFragment) main.fragmentList.get(1);
        main.commonTab.setCurrentTab(1);
        main.onTabSelect(1);
        YingJiScreens.idle();
        // No dead arrow: the pages of 安全应急 keep it hidden, as the fragment base does.
        assertEquals(View.INVISIBLE, statistics.rlBack.getVisibility());
        waitFor(() -> statistics.rankAdapter.getData().size() > 0 && statistics.barChart.getData() != null);
        StatisticsRankBean fire = statistics.rankAdapter.getData().get(0);
        assertEquals("消防安全", fire.getTypeName());
        assertEquals(Integer.valueOf(3), fire.getHasCount());
        assertEquals(Integer.valueOf(1), fire.getSumCount());
        assertEquals(Integer.valueOf(33), fire.getPercentage());
        assertEquals(4, statistics.rankAdapter.getData().size());
        // One bar per checked item of this year's inspections.
        assertEquals(7, statistics.barChart.getData().getEntryCount());
    }

    @Test
    public void rulesListTheArticlesOfAColumnAndOpenThemAndTheLawSearchFindsByName() throws Exception {
        SafeMainActivity main = screens.enterAsStaff("zhangwei", "gov123");
        SafeRuleFragment rules = (SafeRuleFragment) main.fragmentList.get(2);
        waitFor(() -> rules.listAdapter.getData().size() == 2);
        assertEquals("关于开展冬季安全生产大检查的通知", rules.listAdapter.getData().get(0).getDocTitle());
        tap(main.findViewById(R.id.tvPolicy));
        waitFor(() -> "生产安全事故应急条例解读".equals(rules.listAdapter.getData().get(0).getDocTitle()));
        item(rules.listAdapter, 0);
        BrowserLawActivity article = screens.next(main, BrowserLawActivity.class);
        assertEquals("生产安全事故应急条例解读", article.tvTitle.getText().toString());
        assertTrue(article.getIntent().getStringExtra("browser_url").endsWith("modelId=doc3"));

        tap(main.findViewById(R.id.tvLaw));
        SafeLawActivity laws = screens.next(main, SafeLawActivity.class);
        waitFor(() -> laws.lawAdapter.getData().size() == 4);
        laws.etSearch.setText("条例");
        tap(laws.findViewById(R.id.ivSearch));
        waitFor(() -> laws.lawAdapter.getData().size() == 2);
        item(laws.lawAdapter, 0);
        BrowserLawActivity law = screens.next(laws, BrowserLawActivity.class);
        assertEquals("危险化学品安全管理条例", law.tvTitle.getText().toString());
        assertTrue(law.getIntent().getStringExtra("browser_url").contains("yingji_law_2.pdf"));
    }
}
