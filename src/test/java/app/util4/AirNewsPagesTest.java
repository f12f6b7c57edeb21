package app.util4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;
import android.webkit.WebView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.ecological.AirNewsActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ReDianActivity;
import com.rk.android.dongchangfu.ui.service.ecological.RiLiActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ShowDisLifeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The air news list (RPC through config.properties) and the monitoring pages the web screens load. */
@RunWith(RobolectricTestRunner.class)
public class AirNewsPagesTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    /** The page a web view was given, as the server at its address answers it. */
    private static String page(WebView view) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void airNewsListsThisDistrictsMessagesNewestFirstAndOpensOne() throws Exception {
        AirNewsActivity news = Robolectric.buildActivity(AirNewsActivity.class).setup().get();
        waitFor(() -> news.adapter.getCount() > 0);
        // four of the five messages: the fifth is another district's
        assertEquals(4, news.adapter.getCount());
        assertEquals("未来三天空气质量以良为主", news.adapter.lives.get(0).getTitle());
        assertEquals("建筑工地扬尘专项检查", news.adapter.lives.get(3).getTitle());

        news.adapter.getView(1, null, news.listView).findViewById(R.id.llContent).performClick();
        Intent opened = shadowOf(news).getNextStartedActivity();
        ShowDisLifeActivity shown = Robolectric.buildActivity(ShowDisLifeActivity.class, opened).setup().get();
        assertTrue(page(shown.webView).contains("儿童、老人及心脏病、呼吸系统疾病患者应减少长时间户外活动"));
    }

    @Test
    public void calendarPageRatesEachDayOfTheStationAndHotSpotsRankByValue() throws Exception {
        RiLiActivity calendar = Robolectric.buildActivity(RiLiActivity.class,
                new Intent().putExtra("code", "1")).setup().get();
        String page = page(calendar.webView);
        String days = page.substring(page.indexOf("<table>"));
        assertTrue(page.contains("东昌府区监测站"));
        assertTrue(days.indexOf("2026-12-13") < days.indexOf("2026-12-15"));
        assertTrue(days.contains("AQI 118</td><td>轻度污染"));
        assertTrue(days.contains("AQI 45</td><td>优"));

        ReDianActivity hotSpots = Robolectric.buildActivity(ReDianActivity.class).setup().get();
        String spots = page(hotSpots.webView);
        assertTrue(spots.indexOf("道口铺街道") < spots.indexOf("古楼街道"));
        assertTrue(spots.indexOf("古楼街道") < spots.indexOf("新区街道"));
    }
}
