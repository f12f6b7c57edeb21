package com.rk.android.dongchangfu.ui.service.source;

import static com.rk.android.dongchangfu.ui.service.talvaren.MapScreens.markers;
import static com.rk.android.dongchangfu.ui.service.talvaren.MapScreens.tap;
import static com.rk.android.dongchangfu.ui.service.talvaren.MapScreens.tapRow;
import static com.rk.android.dongchangfu.ui.service.talvaren.MapScreens.texts;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntOutletVal;
import com.rk.android.dongchangfu.entity.source.EntPollData;
import com.rk.android.dongchangfu.entity.source.EntPollVal;
import com.rk.android.dongchangfu.ui.service.talvaren.MapScreens;
import com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.PortListAdapter;

import stubserver.StubServer;

/** 污染源 (东昌环保): the enterprises and their alarms, an enterprise's profile, plans and projects, the outlets on the map. */
@RunWith(RobolectricTestRunner.class)
public class SourceMainActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    private SourceMainActivity open() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        SourceMainActivity main = screens.open(SourceMainActivity.class, null);
        waitFor(() -> "3".equals(text(main, R.id.tvEntNum)) && "3".equals(text(main, R.id.tvAlarmNum)));
        return main;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String latitudes(BaiduMap map) {
        StringBuilder sb = new StringBuilder();
        for (com.baidu.mapapi.map.Marker m : markers(map)) sb.append(m.getPosition().latitude).append(' ');
        return sb.toString();
    }

    @Test
    public void anEnterpriseShowsItsProfileSubstancesProjectsAndAPlanWhoseAttachmentIsDownloadedAndOpened() throws Exception {
        SourceMainActivity main = open();
        assertTrue(tapRow(main.findViewById(R.id.viewPager), "聊城华泰纸业有限公司"));
        EntDetailActivity detail = screens.next(EntDetailActivity.class);
        View pages = detail.findViewById(R.id.viewPager);
        waitFor(() -> texts(pages).contains("造纸和纸制品业|") && texts(pages).contains("氨氮|") && texts(pages).contains("污水处理站提标改造项目|")
                && texts(pages).contains("危险化学品泄漏专项预案|"));
        assertEquals("2", text(detail, R.id.tvAlarmNum));
        assertTrue(texts(pages).contains("王立新|") && texts(pages).contains("2026-12-31|") && texts(pages).contains("聊环审〔2026〕31号|"));

        assertTrue(tapRow(pages, "年产20万吨文化纸技改项目"));
        EntXmxxDetailActivity project = screens.next(EntXmxxDetailActivity.class);
        waitFor(() -> texts(project.getWindow().getDecorView()).contains("聊环验〔2026〕12号|"));
        assertTrue(texts(project.getWindow().getDecorView()).contains("环评批复.txt|"));

        assertTrue(tapRow(pages, "突发环境事件应急预案（2026版）"));
        EntYjyaDetailActivity plan = screens.next(EntYjyaDetailActivity.class);
        ListView files = plan.findViewById(R.id.noListView);
        waitFor(() -> files.getCount() == 1);
        MapScreens.row(files, 0).findViewById(R.id.ivFileDown).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the attachment was not opened", open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
    }

    @Test
    public void theAlarmsListEveryEnterprisesAlarmsAndOneShowsItsDetails() throws Exception {
        SourceMainActivity main = open();
        main.findViewById(R.id.llAlarm).performClick();
        PollAlarmActivity alarms = screens.next(PollAlarmActivity.class);
        View list = alarms.findViewById(R.id.listView);
        waitFor(() -> texts(list).contains("东昌热电|"));
        assertTrue(tapRow(list, "东昌热电"));
        PollAlarmDetailActivity alarm = screens.next(PollAlarmDetailActivity.class);
        assertEquals("氮氧化物", text(alarm, R.id.tvPoll));
        assertEquals("1号烟囱", text(alarm, R.id.tvPort));
    }

    @Test
    public void theMapShowsTheOutletsOfAFactorAndSwitchesToSatellite() throws Exception {
        SourceMainActivity main = open();
        BaiduMap map = ((TextureMapView) main.findViewById(R.id.bmapView)).getMap();
        main.findViewById(R.id.tvFs).performClick();
        waitFor(() -> latitudes(map).equals("36.4512 36.4025 "));
        assertEquals("36.4512 36.4025 ", latitudes(map));
        // the pollutant is picked in the side drawer: 化学需氧量 is measured at one outlet
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.airTypeLL).performClick();
        ViewGroup factors = drawer.findViewById(R.id.wryzItemFL);
        for (int i = 0; i < factors.getChildCount(); i++) if ("化学需氧量".equals(((TextView) factors.getChildAt(i)).getText().toString())) factors.getChildAt(i).performClick();
        main.findViewById(R.id.wryzItemConfirmTV).performClick();
        waitFor(() -> latitudes(map).equals("36.4512 "));
        assertEquals("36.4512 ", latitudes(map));
        assertEquals("化学需氧量", text(main, R.id.airTypeNameTV));
        main.findViewById(R.id.tvFq).performClick();
        waitFor(() -> latitudes(map).equals("36.4301 36.4512 "));
        assertEquals("36.4301 36.4512 ", latitudes(map));
        tap(map, markers(map).get(0));
        main.findViewById(R.id.tvDetail).performClick();
        EntMapDetailActivity outlets = screens.next(EntMapDetailActivity.class);
        waitFor(() -> texts(outlets.findViewById(R.id.listView)).contains("1号烟囱|"));
        assertTrue(texts(outlets.findViewById(R.id.listView)).contains("氮氧化物|"));
        ListView ports = outlets.findViewById(android.R.id.list);
        View port = MapScreens.row(ports, ports.getHeaderViewsCount());
        LineChart chart = port.findViewById(R.id.lineChar);
        assertEquals(4, chart.getData().getDataSetByIndex(0).getEntryCount());
        // the x-axis runs to 4 (the reading count): its end label is the last reading's hour
        assertEquals("10", chart.getXAxis().getValueFormatter().getFormattedValue(4f, chart.getXAxis()));
        // the chart sits in llChart, hidden until 历史数据 is tapped
        assertEquals(View.GONE, ((View) chart.getParent()).getVisibility());
        port.findViewById(R.id.llHistory).performClick();
        assertEquals(View.VISIBLE, ((View) chart.getParent()).getVisibility());

        main.findViewById(R.id.mapModeLL).performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, (int) ReflectionHelpers.<Integer>getField(map, "mapType"));
        assertEquals("普通", text(main, R.id.mapModeNameTV));
    }

    @Test
    public void anOutletMeasuringFourPollutantsDrawsALineForEach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<EntPollVal> latest = new ArrayList<>();
        for (String name : new String[]{"化学需氧量", "氨氮", "总磷", "总氮"}) {
            EntPollData reading = new EntPollData();
            reading.setDatatime("2026-12-18 09:00:00");
            reading.setVal("12.5");
            EntPollVal poll = new EntPollVal();
            poll.setCodeName(name);
            poll.setVal("12.5");
            poll.setStandarValue("50");
            poll.setData(Collections.singletonList(reading));
            latest.add(poll);
        }
        EntOutletVal outlet = new EntOutletVal();
        outlet.setLetportName("总排口");
        outlet.setLatest(latest);
        PortListAdapter adapter = new PortListAdapter(activity, Collections.singletonList(outlet));
        View row = adapter.getView(0, null, new ListView(activity));
        assertEquals(4, ((LineChart) row.findViewById(R.id.lineChar)).getData().getDataSetCount());
    }

    @Test
    public void theLicencePicturesChosenOnTheDeviceAreUploadedAndKeptForTheEnterprise() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        ZhccScreens.picture("licence.png");
        UploadSzhyActivity upload = screens.open(UploadSzhyActivity.class, null);
        RecyclerView grid = upload.findViewById(R.id.recyclerView);
        View add = ZhccScreens.row(grid, 0);
        long t = SystemClock.uptimeMillis();
        float x = add.getX() + add.getWidth() / 2f, y = add.getY() + add.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        Activity chooser = screens.open(PictureSelectorActivity.class, pick.intent);
        ListView pictures = chooser.findViewById(android.R.id.list);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        chooser.findViewById(android.R.id.button1).performClick();
        shadowOf(upload).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(2, grid.getAdapter().getItemCount());

        upload.findViewById(R.id.rightTv1).performClick();
        waitFor(upload::isFinishing);
        assertEquals("上传成功", ZhccScreens.toast());
        JsonObject file = StubServer.get().records().all("source_files").get(0);
        assertEquals("licence.png", file.get("name").getAsString());
        assertEquals(file.get("id").getAsString(), StubServer.get().records().all("source_licences").get(0).get("imgPaths").getAsString());
    }
}
