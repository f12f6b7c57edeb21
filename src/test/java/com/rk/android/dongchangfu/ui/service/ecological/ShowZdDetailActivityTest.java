package com.rk.android.dongchangfu.ui.service.ecological;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.station;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.XiangZhen;
import com.rk.android.dongchangfu.ui.view.GssView;
import com.rk.android.hkvideo.HkVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A station's detail from the standard-station ranking: its readings, cameras, sprinkler state and its township's stations. */
@RunWith(RobolectricTestRunner.class)
public class ShowZdDetailActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    @Test
    public void aRankedStationShowsItsReadingsAndOpensItsCameras() throws Exception {
        DongChangEnvironmentActivity hub = open(DongChangEnvironmentActivity.class, "112");
        tap(hub.llCustomBtn.getRootView(), "标站");
        GssView panel = (GssView) hub.contentView.getChildAt(0);
        waitFor(() -> panel.rankAdapter != null && panel.rankAdapter.getCount() == 3);
        int row = 0;
        while (!"东昌府区环保局".equals(((RankCommon) panel.rankAdapter.getItem(row)).getName())) row++;
        panel.listView.getAdapter().getView(row, null, panel.listView).performClick();
        ShowZdDetailActivity detail = EcoFlow.next(hub, ShowZdDetailActivity.class);
        waitFor(() -> !TextUtils.isEmpty(detail.pm25View.getText()));
        assertEquals("东昌府区环保局", detail.titleView.getText().toString());
        int aqi = Integer.parseInt(detail.pm25View.getText().toString());
        assertEquals(EcoFlow.level(aqi), detail.valueDesView.getText().toString());
        // a 国控 station shows its weather and micro-environment entries and all its parameters
        assertEquals(View.VISIBLE, detail.qiXiangLayout.getVisibility());
        assertTrue(detail.otherValueContainer.getChildCount() >= 6);

        detail.videoIcon.performClick();
        Intent video = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(HkVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("hk0101,环保局东门;hk0102,环保局楼顶", video.getStringExtra("key_entity"));
        // the cameras of the station's two nodes
        HkVideoActivity cameras = Robolectric.buildActivity(HkVideoActivity.class, video).setup().get();
        waitFor(() -> cameras.adapter.getData().size() == 2);
        java.util.Set<String> names = new java.util.HashSet<>();
        for (com.rk.android.hkvideo.HkVideo.DataBean c : cameras.adapter.getData()) names.add(c.getName());
        assertEquals(java.util.Set.of("环保局东门枪机", "环保局楼顶球机"), names);
    }

    @Test
    public void aConstructionSiteShowsItsSprinklerAndCarWashAndATownshipItsStations() throws Exception {
        open(DongChangEnvironmentActivity.class, "112");
        ShowZdDetailActivity site = station(ShowZdDetailActivity.class, "yc01", "东昌首府项目工地", 6);
        waitFor(() -> !TextUtils.isEmpty(site.tvPenLin.getText()));
        assertEquals("喷淋:1  洗车:0", site.tvPenLin.getText().toString());
        assertEquals(View.GONE, site.qiXiangLayout.getVisibility());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiangZhenZdActivity.class)
                .putExtra("entity_key", new XiangZhen("371502101", "郑家镇"));
        XiangZhenZdActivity town = Robolectric.buildActivity(XiangZhenZdActivity.class, intent).setup().get();
        waitFor(() -> town.adapter != null && town.adapter.getCount() == 3);
        assertEquals(3, town.adapter.getCount());
    }
}
