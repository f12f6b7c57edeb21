package com.rk.android.dongchangfu.ui.service.ecological;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.ui.service.source.SourceMainActivity;
import com.rk.android.dongchangfu.ui.service.wlw.EnvYunTuActivity;
import com.rk.android.dongchangfu.ui.view.RankXZView;
import com.rk.android.dongchangfu.ui.view.WeiGuanZhanView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 东昌环保 (tile 112): the district's air quality and the township ranking panel, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class DongChangEnvironmentActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    private static float value(RankXZView panel, int position) {
        return Float.parseFloat(((RankCommon) panel.adapter.getItem(position)).getValue());
    }

    @Test
    public void showsTheDistrictAqiWithItsLevelAndRanksTheTownships() throws Exception {
        DongChangEnvironmentActivity hub = open(DongChangEnvironmentActivity.class, "112");
        waitFor(() -> !TextUtils.isEmpty(hub.tvAqi.getText()));
        assertEquals("东昌环保", hub.tvTitle.getText().toString());
        int aqi = Integer.parseInt(hub.tvAqi.getText().toString());
        assertEquals(EcoFlow.level(aqi), hub.tvAqiDes.getText().toString());
        assertTrue(hub.tvSywrw.getText().toString().startsWith("首要污染物:"));

        tap(hub.llCustomBtn.getRootView(), "乡镇");
        RankXZView panel = (RankXZView) hub.contentView.getChildAt(0);
        waitFor(() -> panel.adapter.getCount() == 3);
        // it shows the span, order and area it starts on: 时, 正序, 区
        for (int start : new int[] {R.id.rb_shi, R.id.rb_zheng, R.id.rbQu}) {
            assertTrue(((RadioButton) panel.findViewById(start)).isChecked());
        }
        // the three township stations, lowest first; 倒序 turns the list round
        assertEquals(3, panel.adapter.getCount());
        assertTrue(value(panel, 0) <= value(panel, 1) && value(panel, 1) <= value(panel, 2));
        float lowest = value(panel, 0);
        tap(panel, "倒序");
        assertEquals(lowest, value(panel, 2), 0f);
        assertTrue(value(panel, 0) >= value(panel, 1));

        // back closes the panel before the screen
        hub.onBackPressed();
        assertEquals(View.GONE, hub.contentView.getVisibility());
        assertEquals(View.VISIBLE, hub.llCustomBtn.getVisibility());

        // 网格: the grid micro-stations ranked
        tap(hub.llCustomBtn.getRootView(), "网格");
        WeiGuanZhanView grid = (WeiGuanZhanView) hub.contentView.getChildAt(0);
        waitFor(() -> grid.allList != null && grid.allList.size() == 4);
        for (RankCommon station : grid.allList) assertTrue(station.getCode(), station.getCode().startsWith("wg"));
        // its starting span (timeType 0) and area (全部) shown checked
        assertTrue(((RadioButton) grid.findViewById(R.id.rb_minute)).isChecked());
        assertTrue(((RadioButton) grid.findViewById(R.id.rb_all)).isChecked());
    }

    @Test
    public void opensPollutionSourcesTheCloudMapAndTheFollowedStations() throws Exception {
        DongChangEnvironmentActivity hub = open(DongChangEnvironmentActivity.class, "112");
        String[][] buttons = {{"污染源", SourceMainActivity.class.getName()}, {"云图", EnvYunTuActivity.class.getName()},
                {"关注", GuanZhuActivity.class.getName()}};
        for (String[] b : buttons) {
            tap(hub.findViewById(R.id.llXz).getRootView(), b[0]);
            Intent started = shadowOf(hub).getNextStartedActivity();
            assertEquals(b[1], started.getComponent().getClassName());
        }
        // with no panel open, one back closes the screen
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }
}
