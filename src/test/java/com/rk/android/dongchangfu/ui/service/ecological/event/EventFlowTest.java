package com.rk.android.dongchangfu.ui.service.ecological.event;

import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.dialogList;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.details;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.myTasks;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.openTask;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.photo;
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
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.NextOperator;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.entity.ecological.UserSelectVO;
import com.rk.android.dongchangfu.ui.service.ecological.MyTasksActivity;

import com.rk.android.dongchangfu.ui.service.ecological.ToolsActivity;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import launcher.TabActivityHost;
import stubserver.StubServer;

/** An event taken through its states by the people whose roles act on each one, from 我的任务. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabActivityHost.class, TabActivityHost.Host.class, TabActivityHost.Spec.class})
public class EventFlowTest {
    static final String EVENT = "古楼街道餐馆油烟扰民";

    @Before
    public void start() throws Exception {
        EventFlow.start();
    }

    /** Ticks the first row of the open dialog's list by its check box, then confirms. */
    private static void tickFirstAndConfirm(int listId) throws InterruptedException {
        AdapterView<?> list = dialogList(listId);
        list.getChildAt(0).findViewById(R.id.checkBox).performClick();
        list.getRootView().findViewById(R.id.btnSure).performClick();
    }

    @Test
    public void theEventIsClaimedDispatchedHandledConfirmedAuditedAndClosedByTheRolesThatAct() throws Exception {
        signIn("zhaolei", "patrol123");
        tap(openTask(EVENT).btnPerform);
        waitFor(() -> state(EVENT) == 1);
        assertEquals("认领: the grid member of the event's grid", 1, state(EVENT));

        signIn("zhangwei", "gov123");
        DetailsActivity dispatch = openTask(EVENT);
        tap(dispatch.btnPerform);
        tickFirstAndConfirm(R.id.list1);
        assertEquals("孙林", dispatch.tvOperator.getText().toString());
        submit(dispatch, "请执法大队到场处理");
        waitFor(() -> state(EVENT) == 2);
        assertEquals("u1006", EventFlow.event(EVENT).getAsJsonArray("assignees").get(0).getAsString());

        signIn("sunlin", "handle123");
        DetailsActivity handle = openTask(EVENT);
        tap(handle.btnPerform);
        waitFor(() -> !handle.causeList.isEmpty());
        tap(handle.tvPop);
        tickFirstAndConfirm(R.id.list);
        submit(handle, "已责令停业整改");
        assertEquals("请添加现场取证（照片、录像、音频）", ShadowToast.getTextOfLatestToast());
        // 现场取证: the add tile opens the tools, whose 拍照 records through the capture screen.
        handle.gridView.performItemClick(null, 0, 0);
        ToolsActivity tools = EventFlow.next(handle.getParent(), ToolsActivity.class);
        tools.videoTab.performClick();
        assertEquals(RecordVideoActivity.class.getName(), shadowOf(handle.getParent()).getNextStartedActivity().getComponent().getClassName());
        photo(handle, handle.videoRequestCode);
        submit(handle, "已责令停业整改");
        waitFor(() -> state(EVENT) == 5);
        assertEquals("餐饮油烟", EventFlow.event(EVENT).getAsJsonArray("pollCauses").get(0).getAsJsonObject().get("name").getAsString());

        signIn("zhangwei", "gov123");
        tap(openTask(EVENT).btnSure);
        waitFor(() -> state(EVENT) == 8);

        signIn("zhoujie", "audit123");
        DetailsActivity audit = openTask(EVENT);
        tap(audit.btnShenhe);
        submit(audit, "处理到位");
        waitFor(() -> state(EVENT) == 4);

        signIn("zhangwei", "gov123");
        tap(openTask(EVENT).btnJieAn);
        waitFor(() -> state(EVENT) == 3);
        assertEquals(3, state(EVENT));

        List<String> steps = new ArrayList<>();
        for (JsonObject n : StubServer.get().records().where("events_progress", "flowId", "wf1")) steps.add(n.get("nodeDesc").getAsString());
        assertEquals("[上报, 认领, 派遣, 处理, 确认, 审核通过, 结案]", steps.toString());
    }

    @Test
    public void aTapOnARowOfTheCommandCentresListChoosesThatPerson() throws Exception {
        signIn("zhangwei", "gov123");
        DetailsActivity dispatch = openTask("渣土车沿路遗撒");
        // an operator list whose only people are the command centre's (zhzxList)
        UserSelectVO sun = new UserSelectVO();
        sun.setUserName("孙林");
        sun.setUserId("u1006");
        NextOperator operator = new NextOperator();
        operator.getZhzxList().add(sun);
        dispatch.showOperatorDialog(operator);
        AdapterView<?> list = dialogList(R.id.list1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.getRootView().findViewById(R.id.btnSure).performClick();
        assertEquals("孙林", dispatch.tvOperator.getText().toString());
    }

    @Test
    public void eachUserSeesTheWorkOfHisRolesAndTheStandInRefusesAnActionOfAnotherRole() throws Exception {
        signIn("zhaolei", "patrol123");
        MyTasksActivity tasks = myTasks();
        List<String> titles = new ArrayList<>();
        for (TaskDetails t : tasks.tasks) titles.add(t.getBaEvent().getEventTitle());
        // The claim in his grid and the confirmation of his own report.
        assertEquals("[古楼街道餐馆油烟扰民, 化工园区异味]", titles.toString());

        // A push opens an event for handling whatever the user's role; the audit is not his.
        TaskDetails pushed = new TaskDetails();
        pushed.setEventId("5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class)
                .putExtra("key_entity", pushed).putExtra("key_entity_1", "1");
        DetailsActivity details = details(Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get());
        tap(details.btnShenhe);
        submit(details, "同意");
        waitFor(() -> "提交失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(8, state("河道排污口排放异常"));
    }

    @Test
    public void aTaskWithASinglePictureShowsItInItsRow() throws Exception {
        EventFlow.event(EVENT).addProperty("eventImgPath", EventFlow.event(EVENT).get("eventImgPath").getAsString().replace(";", ""));
        signIn("zhaolei", "patrol123");
        MyTasksActivity tasks = myTasks();
        tasks.recyclerView.measure(0, 0);
        tasks.recyclerView.layout(0, 0, 720, 4000);
        assertEquals(EVENT, tasks.tasks.get(0).getBaEvent().getEventTitle());
        assertEquals(View.VISIBLE, tasks.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.noScrollGridView).getVisibility());
    }

    @Test
    public void theReturnsSendTheEventBackToHandlingOrDispatch() throws Exception {
        signIn("zhoujie", "audit123");
        DetailsActivity audit = openTask("河道排污口排放异常");
        tap(audit.btnSHHuitui);
        submit(audit, "取样不全，退回重新处理");
        waitFor(() -> state("河道排污口排放异常") == 2);

        signIn("zhaolei", "patrol123");
        tap(openTask("化工园区异味").btnHuiTui);
        waitFor(() -> state("化工园区异味") == 2);

        signIn("zhangwei", "gov123");
        tap(openTask("渣土车沿路遗撒").btnChongXinPaiFa);
        waitFor(() -> state("渣土车沿路遗撒") == 1);

        assertEquals(2, state("河道排污口排放异常"));
        assertEquals(2, state("化工园区异味"));
        assertEquals(1, state("渣土车沿路遗撒"));
    }

    /** An illegal-construction (WeiJian) event of the stand-in by its title. */
    private static JsonObject wjEvent(String title) {
        return StubServer.get().records().first("events_wjevents", "eventTitle", title);
    }

    /** Taps a picker field of the dispatch panel and picks the row of its list that shows the text. */
    private static void choose(View field, String text) throws InterruptedException {
        tap(field);
        EventFlow.pick(dialogList(R.id.list), text);
    }

    /** Picks the event type of the dispatch panel; its dispatch sign then loads the responsible units. */
    private static void chooseType(DetailsActivity details, String type) throws InterruptedException {
        waitFor(() -> !details.eventTypeList.isEmpty());
        choose(details.tvEventType, type);
        waitFor(() -> !details.unitList.isEmpty());
    }

    @Test
    public void theIllegalConstructionDispatcherPicksTheTypeTheUnitAndItsLeader() throws Exception {
        signIn("qianhao", "wj123");
        DetailsActivity dispatch = openTask("建材市场违规加建二层");
        tap(dispatch.btnPerform);
        chooseType(dispatch, "露天焚烧");
        choose(dispatch.tvUnit, "区住房和城乡建设局");
        choose(dispatch.tvResponsible, "陈明");
        submit(dispatch, "请住建局依法查处");
        waitFor(() -> wjEvent("建材市场违规加建二层").get("eventStatus").getAsInt() == 2);
        JsonObject event = wjEvent("建材市场违规加建二层");
        assertEquals("111", event.getAsJsonArray("assignees").get(0).getAsString());
        assertEquals("露天焚烧", event.getAsJsonArray("pollCauses").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void theDispatchSignOfTheFlowDecidesTheResponsiblePickersOnceATypeIsChosen() throws Exception {
        signIn("qianhao", "wj123");
        DetailsActivity head = openTask("古楼街道私搭彩钢棚");
        tap(head.btnPerform);
        submit(head, "请街道尽快拆除");
        assertEquals("请选择事件类型", ShadowToast.getTextOfLatestToast());
        tap(head.tvResponsible);
        assertTrue("no responsible people before a type is chosen", head.responsibleList.isEmpty());
        // WJFZR_HB: the head dispatches to the people of every unit, with no unit to pick.
        chooseType(head, "施工扬尘");
        assertEquals(View.GONE, head.unitLayout.getVisibility());
        assertEquals(3, head.responsibleList.size());

        // Another sign: the unit is picked first, and only then its leaders are offered.
        DetailsActivity unit = openTask("建材市场违规加建二层");
        tap(unit.btnPerform);
        chooseType(unit, "露天焚烧");
        assertEquals(View.VISIBLE, unit.unitLayout.getVisibility());
        assertTrue(unit.responsibleList.isEmpty());
    }
}
