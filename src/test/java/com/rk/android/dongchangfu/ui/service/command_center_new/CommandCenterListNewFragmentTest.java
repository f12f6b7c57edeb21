package com.rk.android.dongchangfu.ui.service.command_center_new;

import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.open;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.page;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.tap;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterEventType;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** 列表: today's events under the four status tabs, narrowed by the type menu, 20 a page. */
@RunWith(RobolectricTestRunner.class)
public class CommandCenterListNewFragmentTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    static List<String> names(List<CommandCenterTask> tasks) {
        List<String> out = new ArrayList<>();
        for (CommandCenterTask t : tasks) out.add(t.getTaskName());
        return out;
    }

    static List<String> types(List<CommandCenterEventType> types) {
        List<String> out = new ArrayList<>();
        for (CommandCenterEventType t : types) out.add(t.getTypeName() + t.getTypeCount());
        return out;
    }

    @Test
    public void eachStatusTabListsItsEventsByTypeAndTheMenuNarrowsThem() throws Exception {
        CommandCenterNewActivity center = open();
        CommandCenterListNewFragment list = page(center, 0);
        // 办理中: every type with events in progress today, the first one chosen.
        assertEquals("[环保2, 城管1, 公共1, 其他2, AI识别1]", types(list.menuAdapter.getData()).toString());
        assertEquals("[柳园路餐饮油烟扰民, 东昌路工地扬尘污染]", names(list.listAdapter.getData()).toString());
        // a status tab shows its whole word, no icon squeezing it out of the tab
        TextView word = (TextView) CommandCenterFlow.find(list.commonTab, "办理中");
        assertTrue(word.getHeight() >= word.getLineHeight());

        tap(list.rvMenu, "AI识别");
        waitFor(() -> "11".equals(list.typeId) && list.listAdapter.getData().size() == 1);
        assertEquals("[AI识别：渣土车未覆盖]", names(list.listAdapter.getData()).toString());

        // 待派发 (awaiting dispatch) keeps the chosen type; 已办结 has no AI event, so its first type is taken.
        tap(list.commonTab, "待派发");
        waitFor(() -> list.menuAdapter.getData().size() == 2 && list.listAdapter.getData().size() == 1);
        assertEquals("[其他2, AI识别1]", types(list.menuAdapter.getData()).toString());
        assertEquals("[AI识别：渣土车未覆盖]", names(list.listAdapter.getData()).toString());
        tap(list.commonTab, "已办结");
        waitFor(() -> list.menuAdapter.getData().size() == 2 && "2".equals(list.typeId));
        waitFor(() -> names(list.listAdapter.getData()).contains("化工厂异味投诉"));
        assertEquals("[化工厂异味投诉]", names(list.listAdapter.getData()).toString());
        tap(list.commonTab, "可催办");
        waitFor(() -> list.menuAdapter.getData().size() == 3);
        assertEquals("[环保2, 城管1, 公共1]", types(list.menuAdapter.getData()).toString());
    }

    static boolean loadMoreOn(CommandCenterListNewFragment list) {
        return ReflectionHelpers.<Boolean>getField(list.refreshLayout, "mEnableLoadMore");
    }

    @Test
    public void aFullPageOffersTheNextOneAndAShortPageEndsThePaging() throws Exception {
        for (int i = 0; i < 21; i++) {
            JsonObject t = StubServer.get().records().first("command_tasks", "taskId", "cc1009").deepCopy();
            t.addProperty("taskId", "p" + i);
            t.addProperty("taskCreatetime", LocalDate.now() + " 06:" + (10 + i) + ":00");
            StubServer.get().records().add("command_tasks", null, t);
        }
        CommandCenterNewActivity center = open();
        CommandCenterListNewFragment list = page(center, 0);
        assertEquals(20, list.listAdapter.getData().size());
        assertTrue(loadMoreOn(list));

        list.onLoadMore(list.refreshLayout);
        waitFor(() -> list.listAdapter.getData().size() == 23);
        assertEquals(23, list.listAdapter.getData().size());
        assertEquals(2, list.page);
        assertFalse(loadMoreOn(list));

        // a type picked after paging lists its rows from the first page
        tap(list.rvMenu, "AI识别");
        waitFor(() -> "11".equals(list.typeId) && list.listAdapter.getData().size() == 1);
        assertEquals("[AI识别：渣土车未覆盖]", names(list.listAdapter.getData()).toString());
    }
}
