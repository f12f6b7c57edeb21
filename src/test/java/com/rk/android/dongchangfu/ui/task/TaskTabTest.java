package com.rk.android.dongchangfu.ui.task;

import static com.rk.android.module_oa.OaSession.follow;
import static com.rk.android.module_oa.OaSession.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.TaskInfoBean;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;
import com.rk.android.module_oa.OaSession;
import com.rk.android.module_oa.constant.OAPreferenceSetting;
import com.rk.android.module_oa.ui.GovBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialog.picker.DownloadDialog;
import stubserver.StubServer;

/** The task tab: to-do, done and started tasks of the five systems with their counts, opening a task, the search. */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {

    private MainActivity main;
    private TaskFragment tab;

    /** The task tab shown, and its page (0 待办, 1 已办, 2 发起) with its first category loaded. */
    private TaskListFragment page(int index) throws Exception {
        if (main == null) main = OaSession.signIn("zhangwei", "gov123");
        for (Fragment f : main.fragments) if (f instanceof TaskFragment) tab = (TaskFragment) f;
        main.mViewPager.setCurrentItem(main.fragments.indexOf(tab));
        TaskFragment tasks = tab;
        waitFor(() -> tasks.fragments.size() == 3);
        tasks.onTabSelect(index);
        TaskListFragment list = (TaskListFragment) tasks.fragments.get(index);
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() > 0);
        return list;
    }

    /** Taps a category (0 政务 … 4 住建) and waits for its first page. */
    private static void category(TaskListFragment list, int index) throws InterruptedException {
        list.menuLinear.getChildAt(index).performClick();
        waitFor(() -> list.adapter.getItemCount() > 0);
    }

    /** Taps the first row. */
    private static void openFirst(TaskListFragment list) {
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.recyclerView.layout(0, 0, 720, list.recyclerView.getMeasuredHeight());
        list.recyclerView.getChildAt(0).findViewById(R.id.llItem).performClick();
    }

    /** A finger's drag down over the refresh layout: a refresh. */
    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 5; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 100 + i * 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    private static String badge(TaskListFragment list, int index) {
        TextView count = list.menuTextViews.get(index);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private static String title(TaskListFragment list, int position) {
        return ((TaskInfoBean) list.adapter.getItem(position)).getTitle();
    }

    @Test
    public void eachCategoryListsItsTasksWithTheirCount() throws Exception {
        TaskListFragment todo = page(0);
        assertEquals("关于做好冬季大气污染防治工作的安排", title(todo, 0));
        String[] counts = {"2", "2", "2", "1", "1"};
        String[] firsts = {null, "新区工地夜间施工噪声扰民", "振兴路人行道井盖缺失", "310国道渣土车沿路遗撒", "湖西工地料堆未覆盖"};
        for (int i = 1; i < 5; i++) {
            category(todo, i);
            assertEquals(firsts[i], title(todo, 0));
        }
        for (int i = 0; i < 5; i++) assertEquals(counts[i], badge(todo, i));

        TaskListFragment done = page(1);
        assertEquals("东昌府区扬尘治理实施方案会签", title(done, 0));
        category(done, 2);
        assertEquals("花园路绿化带垃圾堆放", title(done, 0));
        TaskListFragment sent = page(2);
        assertEquals("11月环境监测工作汇报", title(sent, 0));
        category(sent, 1);
        assertEquals("西护城河排污口排放异常", title(sent, 0));

        // a category with nothing left shows no count
        StubServer.get().records().remove("task_pending", "suggType", "4");
        todo.menuLinear.getChildAt(4).performClick();
        waitFor(() -> todo.menuTextViews.get(4).getVisibility() == View.GONE);
        assertEquals("", badge(todo, 4));
        assertEquals(0, todo.adapter.getItemCount());
    }

    @Test
    public void aTaskOpensItsEventItsPortalPageOrTheCaseApp() throws Exception {
        TaskListFragment todo = page(0);
        openFirst(todo);
        Intent oa = started(main, GovBrowserActivity.class);
        String url = GovBrowserActivity.portalUrl(oa);
        assertTrue(url, url.endsWith("r/w?sid=" + OAPreferenceSetting.getTokenSid() + "&cmd=CLIENT_BPM_FORM_MAIN_PAGE_OPEN&processInstId=pi-1001&taskInstId=ti-1001&openState=1"));

        category(todo, 1);
        openFirst(todo);
        Intent event = started(main, TaskDetailsActivity.class);
        assertEquals("7", ((TaskDetails) event.getSerializableExtra("key_entity")).getEventId());
        assertEquals("1", event.getStringExtra("key_entity_1"));
        // the environmental platform answers that event
        TaskDetailsActivity task = org.robolectric.Robolectric.buildActivity(TaskDetailsActivity.class, event).setup().get();
        waitFor(() -> "7".equals(task.eventId));
        assertEquals(3, task.eventStatus);

        // the urban-management app is not installed: it is downloaded
        category(todo, 2);
        openFirst(todo);
        DownloadDialog download = (DownloadDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !download.isShowing());
        assertTrue(new java.io.File(storage.StorageUtils.getStoragePath("/rk_air_dongchangfu/temp"), "智慧城管.apk").length() > 0);
    }

    @Test
    public void theSearchFiltersByTitleAndDates() throws Exception {
        TaskListFragment todo = page(0);
        category(todo, 1);
        tab.rlOperate.performClick();
        SearchTaskActivity search = follow(main, SearchTaskActivity.class);
        assertTrue("the day wheel has room under the year's and month's", search.dayPicker.getHeight() > 0);
        search.rlComplete.performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        search.edtTitle.setText("油烟");
        search.yearPicker.setSelected("2026");
        search.monthPicker.setSelected("12");
        search.dayPicker.selectListener.onSelect("12");
        search.endLinear.performClick();
        search.dayPicker.selectListener.onSelect("12");
        search.rlComplete.performClick();
        assertEquals("结束时间不能等于开始时间!", ShadowToast.getTextOfLatestToast());
        search.dayPicker.selectListener.onSelect("01");
        search.rlComplete.performClick();
        assertEquals("结束时间不能小于开始时间!", ShadowToast.getTextOfLatestToast());
        search.dayPicker.selectListener.onSelect("15");
        search.rlComplete.performClick();
        assertTrue(search.isFinishing());

        // the filter holds from the next pull
        pullDown(todo.refreshLayout);
        waitFor(() -> todo.adapter.getItemCount() == 1);
        assertEquals("古楼街道餐馆油烟超标排放", title(todo, 0));
        assertEquals("2026-12-15", todo.searchEntity.getEndTime());
    }
}
