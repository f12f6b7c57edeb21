package com.rk.android.dongchangfu.ui.service.command_center;

import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.next;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.open;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.page;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.tap;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterListNewFragment;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** An event's details and what the center does with it: read, urge, supervise, dispatch, close, as its state allows. */
@RunWith(RobolectricTestRunner.class)
public class CommandCenterDetailsActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    static CommandCenterDetailsActivity details(String taskId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommandCenterDetailsActivity.class).putExtra("key_entity", taskId);
        CommandCenterDetailsActivity d = Robolectric.buildActivity(CommandCenterDetailsActivity.class, intent).setup().get();
        waitFor(() -> d.eventDetails != null);
        return d;
    }

    static JsonObject task(String id) {
        return StubServer.get().records().first("command_tasks", "taskId", id);
    }

    static String shown(CommandCenterDetailsActivity d) {
        StringBuilder sb = new StringBuilder();
        for (TextView b : new TextView[]{d.tvReaded, d.tvCuiBan, d.tvDuBan, d.tvPaiFa, d.tvClose}) {
            if (b.getVisibility() == View.VISIBLE) sb.append(b.getText());
        }
        return sb.toString();
    }

    @Test
    public void aListedEventOpensWithItsEvidenceAndTheActionsItsStateAllows() throws Exception {
        CommandCenterNewActivity center = open();
        CommandCenterListNewFragment list = page(center, 0);
        // A tap on the second row.
        list.listAdapter.getOnItemClickListener().onItemClick(list.listAdapter, null, 1);
        CommandCenterDetailsActivity d = next(center, CommandCenterDetailsActivity.class);
        waitFor(() -> d.eventDetails != null);
        assertEquals("东昌路工地扬尘污染", d.tvTaskTitle.getText().toString());
        assertEquals("古楼街道", d.tvArea.getText().toString());
        assertEquals("巡查上报", d.tvSource.getText().toString());
        // Four photos: three shown until 更多.
        assertEquals(3, d.adapter.getItemCount());
        d.tvMore.performClick();
        assertEquals(4, d.adapter.getItemCount());
        // An event of a unit in progress: read, urge, supervise.
        assertEquals("已阅催办督办", shown(d));
        // One awaiting dispatch (type 其他): read, dispatch, close; a closed one: nothing.
        assertEquals("已阅派发办结", shown(details("cc1003")));
        assertEquals("", shown(details("cc1006")));
    }

    static void pickDate(CommandCenterDetailsActivity d) {
        d.cuiBanDialog.findViewById(R.id.tvSelectDate).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void urgingNeedsADeadlineAndAReasonAndIsRecorded() throws Exception {
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        CommandCenterDetailsActivity d = details("cc1001");
        d.tvCuiBan.performClick();
        d.cuiBanDialog.findViewById(R.id.tvEnsure).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        pickDate(d);
        String deadline = ((TextView) d.cuiBanDialog.findViewById(R.id.tvSelectDate)).getText().toString();
        assertTrue(deadline.compareTo(java.time.LocalDate.now().toString()) >= 0);
        d.cuiBanDialog.findViewById(R.id.tvEnsure).performClick();
        assertEquals("请输入催办原因", ShadowToast.getTextOfLatestToast());
        ((EditText) d.cuiBanDialog.findViewById(R.id.etReason)).setText("请今日内覆盖裸土");
        d.cuiBanDialog.findViewById(R.id.tvEnsure).performClick();
        waitFor(d::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", task("cc1001").get("isUrge").getAsString());
        JsonObject urge = StubServer.get().records().first("command_urges", "taskId", "cc1001");
        assertEquals("请今日内覆盖裸土", urge.get("urgeRemark").getAsString());
        assertEquals(deadline, urge.get("urgeEndtime").getAsString());
        assertEquals("张伟", urge.get("urgeUsername").getAsString());
    }

    @Test
    public void dispatchNeedsAUnitAndForThePublicOneAPersonThenMovesTheEventToThatUnit() throws Exception {
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        CommandCenterDetailsActivity d = details("cc1003");
        d.tvPaiFa.performClick();
        d.paiFaDialog.findViewById(R.id.tvEnsure).performClick();
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        chooseUnit(d, 2);
        assertEquals("公共", d.deptView.getText().toString());
        assertEquals(View.VISIBLE, d.contactMustView.getVisibility());
        d.paiFaDialog.findViewById(R.id.tvEnsure).performClick();
        assertEquals("请选择派遣人员", ShadowToast.getTextOfLatestToast());
        chooseUnit(d, 1);
        assertEquals(View.GONE, d.contactMustView.getVisibility());
        d.paiFaDialog.findViewById(R.id.tvEnsure).performClick();
        waitFor(d::isFinishing);
        JsonObject t = task("cc1003");
        assertEquals("3", t.get("taskEndtype").getAsString());
        assertEquals("11", t.get("taskWorkstate").getAsString());
        assertEquals("城管", StubServer.get().records().first("command_appoints", "taskId", "cc1003").get("appointTarget").getAsString());
        // Now a unit's event: the center urges and supervises it instead of dispatching.
        assertEquals("已阅催办督办", shown(details("cc1003")));
    }

    static void chooseUnit(CommandCenterDetailsActivity d, int index) {
        d.deptView.performClick();
        MaterialDialog units = (MaterialDialog) ShadowDialog.getLatestDialog();
        units.setSelectedIndex(index);
        units.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void closingAnEventMovesItToTheClosedTabAndReadingMarksIt() throws Exception {
        CommandCenterNewActivity center = open();
        CommandCenterListNewFragment list = page(center, 0);
        CommandCenterDetailsActivity d = details("cc1004");
        d.tvReaded.performClick();
        waitFor(d::isFinishing);
        assertEquals("1", task("cc1004").get("isRead").getAsString());
        CommandCenterDetailsActivity again = details("cc1004");
        again.tvClose.performClick();
        waitFor(again::isFinishing);
        assertEquals("1", task("cc1004").get("taskState").getAsString());
        assertEquals("", shown(details("cc1004")));
        tap(list.commonTab, "已办结");
        waitFor(() -> list.menuAdapter.getData().size() == 3);
        tap(list.rvMenu, "AI识别");
        waitFor(() -> list.listAdapter.getData().size() == 1 && "11".equals(list.listAdapter.getData().get(0).getTaskEndtype()));
        assertEquals("AI识别：渣土车未覆盖", list.listAdapter.getData().get(0).getTaskName());
    }
}
