package com.rk.android.dongchangfu.ui.service.ecological.event;

import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.dialogList;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.event;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.hub;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.openTask;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.photo;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.pick;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.signIn;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.state;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.submit;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.ecological.SelectPolluteTypeActivity;
import com.rk.android.dongchangfu.ui.service.ecological.SourcePollutionListActivity;
import com.rk.android.dongchangfu.ui.service.wlw.HbwlwActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import launcher.TabActivityHost;

/** 事件上报 from 环保物联网: the form's checks, the report kept as the reporter's draft, edited and submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabActivityHost.class, TabActivityHost.Host.class, TabActivityHost.Spec.class})
public class EventReportTest {

    @Before
    public void start() throws Exception {
        EventFlow.start();
    }

    @Test
    public void aReportWithItsPickedGridSourceTypeAndPhotoIsKeptAsTheReportersDraft() throws Exception {
        signIn("zhangwei", "gov123");
        HbwlwActivty hub = hub();
        hub.onItemClick(hub.menuSGV, null, 3, 3);
        AirReportActivity report = EventFlow.next(hub, AirReportActivity.class);
        tap(report.btnReport);
        assertEquals("标题不能为空!", ShadowToast.getTextOfLatestToast());

        report.edtTitle.setText("新华路锅炉房冒黑烟");
        tap(report.tvGrid);
        pick(dialogList(R.id.list), "古楼街道第一网格");
        tap(report.btnReport);
        assertEquals("请关联污染源!", ShadowToast.getTextOfLatestToast());

        tap(report.tvSource);
        SourcePollutionListActivity sources = EventFlow.next(report, SourcePollutionListActivity.class);
        waitFor(() -> sources.adapter.getData().size() == 8);
        sources.onItemClick(sources.adapter, null, 0);
        waitFor(() -> "红星木器加工作坊".equals(report.pollutionName));

        tap(report.tvPolluteType);
        Intent asked = shadowOf(report).getNextStartedActivityForResult().intent;
        SelectPolluteTypeActivity types = Robolectric.buildActivity(SelectPolluteTypeActivity.class, asked).setup().get();
        ListView rows = types.listView.getRefreshableView();
        waitFor(() -> rows.getChildCount() > 2);
        pickRow(rows, "大气污染");
        waitFor(() -> rows.getChildCount() > 2 && EventFlow.contains(rows, "油烟"));
        pickRow(rows, "油烟");
        tap(types.rightTv1);
        shadowOf(report).receiveResult(asked, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("12", report.pollutionTypeId);

        report.edtRemark.setText("烟囱持续冒黑烟");
        tap(report.btnReport);
        assertEquals("附件不能为空!", ShadowToast.getTextOfLatestToast());
        photo(report, report.videoRequestCode);
        tap(report.btnReport);
        EventFlow.openDialogWith(R.id.btnSure).findViewById(R.id.btnSure).performClick();
        waitFor(() -> event("新华路锅炉房冒黑烟") != null);

        assertEquals(0, state("新华路锅炉房冒黑烟"));
        assertEquals("u1001", event("新华路锅炉房冒黑烟").get("reporter").getAsString());
        assertEquals("101", event("新华路锅炉房冒黑烟").get("gridId").getAsString());
        assertTrue(event("新华路锅炉房冒黑烟").get("eventImgPath").getAsString().contains("/media/upload/"));
    }

    private static void pickRow(ListView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (EventFlow.contains(row, text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void theDraftIsEditedAndStaysADraftUntilItsReporterSubmitsItForClaiming() throws Exception {
        signIn("zhangwei", "gov123");
        DetailsActivity details = openTask("锅炉冒黑烟");
        assertEquals(View.VISIBLE, details.btnModif.getVisibility());
        tap(details.btnModif);
        AirReportActivity edit = EventFlow.next(details.getParent(), AirReportActivity.class);
        assertEquals("锅炉冒黑烟", edit.edtTitle.getText().toString());
        edit.edtTitle.setText("振兴小区锅炉冒黑烟");
        tap(edit.btnReport);
        EventFlow.openDialogWith(R.id.btnSure).findViewById(R.id.btnSure).performClick();
        waitFor(() -> event("振兴小区锅炉冒黑烟") != null);
        assertEquals(0, state("振兴小区锅炉冒黑烟"));

        // The report's answer (100320) reloads the details and opens the handling panel.
        waitFor(() -> "振兴小区锅炉冒黑烟".equals(details.tvTaskName.getText().toString()));
        // reported in the app: its channel
        assertEquals("APP", details.tvEventReportType.getText().toString());
        assertEquals(View.VISIBLE, details.chuliLayout.getVisibility());
        submit(details, "请网格员认领");
        waitFor(() -> state("振兴小区锅炉冒黑烟") == 6);
        assertEquals(6, state("振兴小区锅炉冒黑烟"));
    }
}
