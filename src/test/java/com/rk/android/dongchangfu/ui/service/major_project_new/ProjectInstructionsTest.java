package com.rk.android.dongchangfu.ui.service.major_project_new;

import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.click;
import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.MajorProjectMainActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectDetailsActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectEventDealDetailActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportInstructionsActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectLeadInstructionsBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectEventDealFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectLeadInstructionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 领导批示 issued to a transactor, who finds it in 待办 and answers it in its form; the to-do list opens a task's form. */
@RunWith(RobolectricTestRunner.class)
public class ProjectInstructionsTest {

    static String steps(ProjectLeadInstructionsBean instruction) {
        StringBuilder sb = new StringBuilder();
        for (ProjectLeadInstructionsBean.VlistBean s : instruction.getVlist()) sb.append(s.getVerifyUserName()).append(' ').append(s.getVerifyState()).append(' ').append(s.getVerifyMsg()).append(';');
        return sb.toString();
    }

    static WebView web(ProjectEventDealDetailActivity form) {
        return (WebView) form.webView.getView();
    }

    static ProjectEventDealDetailActivity openToDo(MajorProjectMainActivity main, MajorProjectEventDealFragment todo, int position) throws Exception {
        todo.adapter.getOnItemClickListener().onItemClick(todo.adapter, null, position);
        ProjectEventDealDetailActivity form = ProjectFlow.next(main, ProjectEventDealDetailActivity.class);
        waitFor(() -> String.valueOf(org.robolectric.Shadows.shadowOf(web(form)).getLastLoadedUrl()).contains(form.processInstId));
        return form;
    }

    @Test
    public void anInstructionGoesToItsTransactorWhoAnswersIt() throws Exception {
        MajorProjectMainActivity main = ProjectFlow.open();
        ProjectDetailsActivity details = Robolectric.buildActivity(ProjectDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProjectDetailsActivity.class).putExtra("key_entity", ProjectFlow.project("101"))).setup().get();
        click(details.tvPishi);
        ProjectReportInstructionsActivity form = ProjectFlow.next(details, ProjectReportInstructionsActivity.class);
        assertEquals("东昌府区智能装备产业园", form.tvName.getText().toString());
        click(form.tvSave);
        assertEquals("选择办理人！", ShadowToast.getTextOfLatestToast());
        click(form.tvPeople);
        View tree = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof app.commandcenter.DeptTreeDialog) tree = d.getWindow().getDecorView();
        View people = tree;
        waitFor(() -> ProjectFlow.shows(people, "区生态环境分局"));
        ProjectFlow.tap(people, "区生态环境分局");
        waitFor(() -> ProjectFlow.shows(people, "张伟"));
        ProjectFlow.tap(people, "张伟");
        assertEquals("张伟", form.tvPeople.getText().toString());
        click(form.tvSave);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        form.edtContent.setText("请于月底前完成研发中心验收");
        click(form.tvSave);
        waitFor(form::isFinishing);

        ProjectFlow.tap(details.slidingTabLayout, "领导批示");
        ProjectLeadInstructionsFragment lead = (ProjectLeadInstructionsFragment) details.fragments.get(4);
        // the tab may be drawn from an answer that came before the save: it is read once the new instruction leads it
        waitFor(() -> lead.adapter.getData().size() == 3 && steps(lead.adapter.getData().get(0)).startsWith("zhangwei"));
        assertTrue(form.isFinishing());
        assertEquals("zhangwei 已批示 请于月底前完成研发中心验收;张伟 待办理 ;", steps(lead.adapter.getData().get(0)));

        // The transactor (张伟 himself) answers it from 待办, in the task's form.
        ProjectFlow.tap(main.bottom_navigation_view_linear, "待办");
        MajorProjectEventDealFragment todo = (MajorProjectEventDealFragment) main.fragments.get(3);
        waitFor(() -> todo.adapter.getData().size() == 3);
        assertEquals("领导批示：请于月底前完成研发中心验收", todo.adapter.getData().get(0).getTitle());
        ProjectEventDealDetailActivity task = openToDo(main, todo, 0);
        launcher.Launcher.submitForm(web(task), "opinion=已安排月底验收");
        assertTrue(task.isFinishing());
        waitFor(() -> todo.adapter.getData().size() == 2);
        lead.onRefresh(lead.refreshLayout);
        waitFor(() -> steps(lead.adapter.getData().get(0)).contains("已办理"));
        assertEquals("zhangwei 已批示 请于月底前完成研发中心验收;张伟 已办理 已安排月底验收;", steps(lead.adapter.getData().get(0)));
    }

    @Test
    public void theToDoListOpensATasksFormAndAnEmptyOpinionHandlesNothing() throws Exception {
        MajorProjectMainActivity main = ProjectFlow.open();
        ProjectFlow.tap(main.bottom_navigation_view_linear, "待办");
        MajorProjectEventDealFragment todo = (MajorProjectEventDealFragment) main.fragments.get(3);
        waitFor(() -> todo.adapter.getData().size() == 2);
        assertEquals("问题审核：施工用电增容审批滞后", todo.adapter.getData().get(0).getTitle());
        ProjectEventDealDetailActivity task = openToDo(main, todo, 0);
        assertEquals("pi-7002", task.processInstId);
        String url = org.robolectric.Shadows.shadowOf(web(task)).getLastLoadedUrl();
        assertTrue(url.contains("cmd=CLIENT_BPM_FORM_MAIN_PAGE_OPEN") && url.contains("taskInstId=ti-7002") && url.contains("openState=1"));
        launcher.Launcher.submitForm(web(task), "opinion=");
        assertTrue(!task.isFinishing());
        List<com.google.gson.JsonObject> open = stubserver.StubServer.get().records().where("project_todos", o -> !o.get("done").getAsBoolean());
        assertEquals(3, open.size());
    }
}
