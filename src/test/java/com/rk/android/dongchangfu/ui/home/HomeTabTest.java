package com.rk.android.dongchangfu.ui.home;

import static com.rk.android.dongchangfu.ui.home.HomeScreens.browser;
import static com.rk.android.dongchangfu.ui.home.HomeScreens.clickRow;
import static com.rk.android.dongchangfu.ui.home.HomeScreens.page;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.library.entity.MenuEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dialog.picker.DownloadDialog;
import storage.StorageUtils;

/** The home tab as any visitor sees it: air and weather, the news, the notices, the menu and its tools. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {
    private MainActivity main;
    private HomeNewFragment home;

    @Before
    public void openHome() throws Exception {
        testsupport.FreshApp.start();
        main = HomeScreens.startMain();
        home = HomeScreens.tab(main, HomeNewFragment.class);
        waitFor(() -> home.newsAdapter.getData().size() > 0 && !home.refreshLayout.isRefreshing());
    }

    @Test
    public void showsTodaysAirAndWeatherOfLiaochengAndOpensTheWeatherPage() throws Exception {
        assertEquals("68", home.aqiText.getText().toString());
        assertEquals("良", home.gradeText.getText().toString());
        assertEquals("\u2600", home.weatherIconText.getText().toString()); // 晴转多云
        assertEquals("3℃", home.tempText.getText().toString());
        assertEquals("2026-12-16", home.timeText.getText().toString());

        home.weatherIconText.performClick();
        Intent page = browser(main);
        assertEquals("天气详情", page.getStringExtra("browser_title"));
        assertTrue(page(page.getStringExtra("browser_url")).contains("晴转多云 3℃ · AQI 68"));
    }

    @Test
    public void pagesTheNewsOnPullUpUntilTheLastPageAndOpensAnItem() throws Exception {
        assertEquals(10, home.newsAdapter.getData().size());
        assertEquals("东昌府区召开冬季大气污染防治推进会", home.newsAdapter.getData().get(0).getDocTitle());

        home.recyclerView.scrollBy(0, 100000);
        waitFor(() -> home.newsAdapter.getData().size() == 12 && !home.refreshLayout.isLoading());
        assertEquals("阎寺街道开展安全生产大检查", home.newsAdapter.getData().get(11).getDocTitle());

        home.recyclerView.scrollBy(0, 100000);
        waitFor(() -> "已经是最后一页了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, home.newsAdapter.getData().size());
        assertEquals(2, home.page);

        clickRow(home.recyclerView, 12); // the header is row 0
        Intent page = browser(main);
        assertEquals("阎寺街道开展安全生产大检查", page.getStringExtra("browser_title"));
        assertTrue(page(page.getStringExtra("browser_url")).contains("<h1>阎寺街道开展安全生产大检查</h1>"));
    }

    @Test
    public void theMarqueeShowsThePublicNoticesAndOpensOne() throws Exception {
        waitFor(() -> home.noticeMarquee.getChildCount() == 2);
        assertEquals(View.VISIBLE, home.noticeLayout.getVisibility());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.noticeMarquee.getChildCount(); i++) {
            titles.add(((TextView) home.noticeMarquee.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("东昌府区政务服务中心元旦假期办公安排", "关于征集城市管理问题线索的公告"), titles);

        home.noticeMarquee.getChildAt(1).performClick();
        Intent page = browser(main);
        assertTrue(page(page.getStringExtra("browser_url")).contains("欢迎市民通过“我要举报”反映占道经营"));
    }

    @Test
    public void moreOpensTheToolsEachOnItsPageAndFoldsBack() throws Exception {
        clickRow(home.menuRecycler, 2);
        List<String> tools = new ArrayList<>();
        for (MenuEntity m : home.menuAdapter.getData()) tools.add(m.getName());
        assertEquals(Arrays.asList("查天气", "查公交", "查快递", "查电话", "房贷计算器", "测体重", "人社服务", "政务公开", "收起"), tools);

        String[] pages = {"聊城天气", "查公交", "查快递", "查电话", "房贷计算器", "测体重"};
        for (int i = 0; i < pages.length; i++) {
            clickRow(home.menuRecycler, i);
            assertTrue(pages[i], page(browser(main).getStringExtra("browser_url")).contains("<h1>" + pages[i]));
        }
        clickRow(home.menuRecycler, 7);
        assertTrue(page(browser(main).getStringExtra("browser_url")).contains("<h1>政务公开</h1>"));

        clickRow(home.menuRecycler, 8);
        assertEquals(3, home.menuAdapter.getData().size());
    }

    @Test
    public void socialSecurityAppIsDownloadedWhenMissingAndLaunchedWhenInstalled() throws Exception {
        File apk = new File(StorageUtils.getStoragePath("/rk_air_dongchangfu/temp"), "聊城人社.apk");
        clickRow(home.menuRecycler, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        waitFor(apk::exists);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/pages/rsapp.apk")), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        String app = "cn.com.dareway.mhsc_liaocheng";
        HomeScreens.install(app);
        clickRow(home.menuRecycler, 1);
        assertEquals(app + ".MainActivity", HomeScreens.started(main));
    }
}
