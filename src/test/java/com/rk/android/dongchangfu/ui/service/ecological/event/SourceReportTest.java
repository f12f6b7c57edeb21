package com.rk.android.dongchangfu.ui.service.ecological.event;

import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.dialogList;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.photo;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.pick;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.signIn;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.SubmitWuRanDBUtil;
import com.rk.android.dongchangfu.ui.service.ecological.ReportWuRanActivity;
import com.rk.android.dongchangfu.ui.service.ecological.SubmitWuRanCatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The pollution-source report of the field (8d): its checks, a refused report kept on the device and sent again. */
@RunWith(RobolectricTestRunner.class)
public class SourceReportTest {

    @Before
    public void start() throws Exception {
        EventFlow.start();
        ReportWuRanActivity.mediaList.clear();
    }

    /** The shown tip dialog with that message, or null. */
    static Dialog tip(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.isShowing() ? d.findViewById(R.id.tvMsgTip) : null;
            if (text != null && message.equals(text.getText().toString())) return d;
        }
        return null;
    }

    static void report(ReportWuRanActivity form) throws InterruptedException {
        tap(form.reportButton);
        waitFor(() -> tip("执行上报") != null);
        tip("执行上报").findViewById(R.id.btnSure).performClick();
    }

    @Test
    public void aRefusedSourceReportIsKeptOnTheDeviceAndSentAgainFromTheKeptOnes() throws Exception {
        signIn("zhaolei", "patrol123");
        ReportWuRanActivity form = Robolectric.buildActivity(ReportWuRanActivity.class).setup().get();
        tap(form.reportButton);
        assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());

        form.nameEdit.setText("东关街废品收购站");
        form.descEdit.setText("露天焚烧废旧轮胎");
        form.addressEdit.setText("古楼街道东关街32号");
        form.personEdit.setText("刘某");
        form.phoneEdit.setText("13900000001");
        tap(form.pollKindText);
        pick(dialogList(R.id.list), "餐饮单位");
        tap(form.addressNameText);
        pick(dialogList(R.id.list), "古楼街道第一网格");
        // without a location fix the coordinates are missing
        tap(form.reportButton);
        assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());
        BDLocation fix = new BDLocation();
        fix.setLatitude(36.4562);
        fix.setLongitude(115.9853);
        form.succeed(fix);
        tap(form.reportButton);
        assertEquals("现场拍照不完整", ShadowToast.getTextOfLatestToast());

        for (int slot : new int[]{form.requestSlot1, form.requestSlot2, form.requestSlot3, form.requestSlot4}) photo(form, slot);
        // A source of that name was reported before: the stand-in refuses it, the form offers to keep it.
        report(form);
        waitFor(() -> tip("信息上报失败！") != null);
        tip("信息上报失败！").findViewById(R.id.btnSure).performClick();
        assertEquals(1, new SubmitWuRanDBUtil(RuntimeEnvironment.getApplication().getContentResolver()).getSubmit().size());

        SubmitWuRanCatchActivity kept = Robolectric.buildActivity(SubmitWuRanCatchActivity.class).setup().get();
        assertEquals("东关街废品收购站", kept.submitList.get(0).getTitle());
        kept.catchListView.performItemClick(null, 0, 0);
        ReportWuRanActivity again = EventFlow.next(kept, ReportWuRanActivity.class);
        assertEquals("古楼街道第一网格", again.addressNameText.getText().toString());
        again.nameEdit.setText("东关街轮胎堆放点");
        report(again);
        waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(StubServer.get().records().first("events_sourcereports", "name", "东关街轮胎堆放点"));
        assertEquals(0, new SubmitWuRanDBUtil(RuntimeEnvironment.getApplication().getContentResolver()).getSubmit().size());
    }
}
