package com.rk.android.module_oa.ui.process;

import static com.rk.android.module_oa.OaSession.row;
import static com.rk.android.module_oa.OaSession.started;
import static com.rk.android.module_oa.OaSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.rk.android.module_oa.OaSession;
import com.rk.android.module_oa.R;
import com.rk.android.module_oa.constant.OAPreferenceSetting;
import com.rk.android.module_oa.entity.OATaskEntity;
import com.rk.android.module_oa.ui.GovBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 我的中心 of the office hub: the four OA lists, their filter and people picker, the session's age; starting a process. */
@RunWith(RobolectricTestRunner.class)
public class OAMainActivityTest {

    private static ActivityController<OAMainActivity> center() throws InterruptedException {
        ActivityController<OAMainActivity> center = Robolectric.buildActivity(OAMainActivity.class).setup();
        waitFor(() -> java.util.stream.IntStream.range(0, 4).allMatch(i -> list(center.get(), i).taskAdapter.getItemCount() > 0));
        return center;
    }

    private static TaskFragment list(OAMainActivity center, int page) {
        return (TaskFragment) center.mFragments.get(page);
    }

    /** Hands the result of the screen the activity started for a result back to it, as Android does. */
    private static void answer(Activity from, Activity to) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(asked.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    @Test
    public void theFourListsOpenTheirItems() throws Exception {
        OaSession.signIn("zhangwei", "gov123");
        OAMainActivity center = center().get();
        int[] counts = new int[4];
        for (int i = 0; i < 4; i++) counts[i] = list(center, i).taskAdapter.getItemCount();
        assertEquals("[2, 1, 1, 1]", java.util.Arrays.toString(counts));
        assertEquals("关于元旦期间值班安排的通知", list(center, 2).taskAdapter.getItem(0).getTaskTitle());

        row(list(center, 0).recyclerView, 1).performClick();
        Intent open = started(center, GovBrowserActivity.class);
        assertEquals("pi-1002", ((OATaskEntity.TaskListBean) open.getSerializableExtra("entity")).getProcessInstId());
        assertTrue(GovBrowserActivity.portalUrl(open).contains("sid=" + OAPreferenceSetting.getTokenSid() + "&cmd=CLIENT_BPM_FORM_MAIN_PAGE_OPEN&processInstId=pi-1002"));
    }

    @Test
    public void theFilterPicksASenderATitleAndDates() throws Exception {
        OaSession.signIn("zhangwei", "gov123");
        OAMainActivity center = center().get();
        TaskFragment todo = list(center, 0);
        tap(todo.getView().findViewById(R.id.tvScreen));
        TaskScreenActivity screen = Robolectric.buildActivity(TaskScreenActivity.class,
                shadowOf(center).peekNextStartedActivityForResult().intent).setup().get();
        tap(screen.tvFrom);
        OASelectPeopleActivity people = Robolectric.buildActivity(OASelectPeopleActivity.class,
                shadowOf(screen).peekNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> people.commonUsedAdapter.getItemCount() == 3 && people.peopleAdapter.getItemCount() > 0);
        people.rightTv1.performClick();
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        // a sender from the common contacts
        row(people.rvCommonUsed, 0).findViewById(R.id.rlSelect).performClick();
        people.rightTv1.performClick();
        answer(screen, people);
        assertEquals("刘洋", screen.tvFrom.getText().toString());
        screen.tvStartTime.setText("2026-12-10");
        tap(screen.findViewById(R.id.btnSure));
        answer(center, screen);
        waitFor(() -> todo.taskAdapter.getItemCount() == 1);
        assertEquals("关于做好冬季大气污染防治工作的安排", todo.taskAdapter.getItem(0).getTaskTitle());
        assertEquals("liuyang", todo.searchOwner);

        // picking inside a department: its people come below the path
        OASelectPeopleActivity again = Robolectric.buildActivity(OASelectPeopleActivity.class).setup().get();
        waitFor(() -> again.peopleAdapter.getItemCount() == 4);
        row(again.rvContent, 2).findViewById(R.id.llDept).performClick();
        waitFor(() -> again.peopleAdapter.getItemCount() == 2);
        assertEquals(2, again.deptAdapter.getItemCount());
        assertEquals("周敏", again.peopleAdapter.getItem(1).getUserName());
    }

    @Test
    public void backOnTheListsTheyReloadOnlyWhenTheSessionIsOlderThan5400s() throws Exception {
        OaSession.signIn("zhangwei", "gov123");
        ActivityController<OAMainActivity> center = center();
        TaskFragment todo = list(center.get(), 0);
        assertEquals(2, todo.taskAdapter.getItemCount());
        JsonObject item = StubServer.get().records().first("oa_tasks", "taskInstId", "ti-1001").deepCopy();
        item.addProperty("taskInstId", "ti-1006");
        StubServer.get().records().add("oa_tasks", null, item);

        long now = System.currentTimeMillis() / 1000;
        OAPreferenceSetting.setTokenTime(now - 5000);
        center.pause().resume();
        Thread.sleep(1000);
        waitFor(() -> true);
        assertEquals(2, todo.taskAdapter.getItemCount());

        OAPreferenceSetting.setTokenTime(now - 5401);
        center.pause().resume();
        waitFor(() -> todo.taskAdapter.getItemCount() == 3);
        assertEquals(3, todo.taskAdapter.getItemCount());
    }

    @Test
    public void aProcessIsStartedWithItsTypeAndATitle() throws Exception {
        OaSession.signIn("zhangwei", "gov123");
        TaskAddActivity none = Robolectric.buildActivity(TaskAddActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("参数有误", ShadowToast.getTextOfLatestToast());

        OATaskEntity.TaskListBean type = new OATaskEntity.TaskListBean();
        type.setProcessDefId("obj_ebbbfea14281484b8c8b7c9fb691ca25");
        type.setType("工作安排");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskAddActivity.class).putExtra("entity", type);
        TaskAddActivity add = Robolectric.buildActivity(TaskAddActivity.class, intent).setup().get();
        assertEquals("工作安排创建流程", add.tvTitle.getText().toString());
        tap(add.findViewById(R.id.btnNext));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        add.etTitle.setText("春节前安全生产检查");
        assertEquals("9/100", add.tvInputLimit.getText().toString());
        tap(add.findViewById(R.id.btnNext));
        assertTrue(add.isFinishing());
        assertTrue(GovBrowserActivity.portalUrl(started(add, GovBrowserActivity.class)).endsWith(
                "&cmd=com.actionsoft.apps.rockontrol.waitpage.h5_create&processDefId=obj_ebbbfea14281484b8c8b7c9fb691ca25&title=春节前安全生产检查"));

        // 填写任务 of 我的中心: the portal's process types
        OAMainActivity center = Robolectric.buildActivity(OAMainActivity.class).setup().get();
        tap(center.findViewById(R.id.ivTab3));
        TaskTypeActivity types = Robolectric.buildActivity(TaskTypeActivity.class, started(center, TaskTypeActivity.class)).setup().get();
        assertTrue(GovBrowserActivity.portalUrl(started(types, GovBrowserActivity.class))
                .endsWith("r/w?cmd=com.actionsoft.apps.rockontrol.wait.process_create&sid=" + OAPreferenceSetting.getTokenSid()));
    }

    @Test
    public void aCharacterTypedInsideTheTitleLeavesTheCursorAfterIt() throws Exception {
        OaSession.signIn("zhangwei", "gov123");
        OATaskEntity.TaskListBean type = new OATaskEntity.TaskListBean();
        type.setType("工作安排");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskAddActivity.class).putExtra("entity", type);
        TaskAddActivity add = Robolectric.buildActivity(TaskAddActivity.class, intent).setup().get();
        add.etTitle.setText("春节安全检查");
        add.etTitle.setSelection(2);
        add.etTitle.getText().insert(2, "前");
        assertEquals("春节前安全检查", add.etTitle.getText().toString());
        assertEquals(3, add.etTitle.getSelectionStart());
    }
}
