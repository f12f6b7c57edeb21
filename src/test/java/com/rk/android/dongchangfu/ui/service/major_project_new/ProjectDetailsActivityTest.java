package com.rk.android.dongchangfu.ui.service.major_project_new;

import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.text;
import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectDetailsActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectListActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportDetailsActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectInfoFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectLeadInstructionsFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectProblemFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectProcedureFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectProgressFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectReportProblemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A project's details: info, progress, procedures, problems with their steps, leader instructions; its report details by month. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsActivityTest {

    static <T extends android.app.Activity> T open(Class<T> screen, String id) throws Exception {
        ProjectFlow.open();
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("key_entity", ProjectFlow.project(id))).setup().get();
    }

    static String row(ProjectInfoFragment info, int content, int index) {
        return ((android.widget.TextView) ((android.widget.LinearLayout) info.getView().findViewById(content)).getChildAt(index).findViewById(R.id.tvVal)).getText().toString();
    }

    /** Whether the view has a size of its own, so a finger (or an eye) can reach it. */
    static boolean hasRoom(View v) {
        return v.getWidth() > 0 && v.getHeight() > 0;
    }

    @Test
    public void showsEachTabOfTheProject() throws Exception {
        // 项目管理 → 项目信息 → a project of the list, as the user goes
        ProjectListActivity list = ProjectListActivityTest.list(ProjectFlow.open(), 0);
        ProjectFlow.tap(list.recyclerView, "东昌府区智能装备产业园");
        ProjectDetailsActivity details = ProjectFlow.next(list, ProjectDetailsActivity.class);
        assertEquals("东昌府区智能装备产业园", details.tvTitle.getText().toString());
        ProjectInfoFragment info = (ProjectInfoFragment) details.fragments.get(0);
        waitFor(() -> info.llContent4.getChildCount() == 4 && !row(info, R.id.llContent4, 1).isEmpty());
        // 实际开工日期, 建设地点, 建设规模及内容 stand one below the other, each with its size (side by side, a
        // screen's text leaves them no width; below the page's end, no height unless it scrolls)
        for (int i = 5; i < 8; i++) {
            View row = info.llContent1.getChildAt(i);
            assertTrue(info.basicLabels.get(i), hasRoom(row) && row.getTop() > info.llContent1.getChildAt(i - 1).getTop());
        }
        // 建设规模及内容's text, which the code puts in tvDesc, stands under its label, above the investment rows
        assertTrue(hasRoom(info.tvDesc) && info.tvDesc.getTop() < info.llContent2.getTop());
        assertEquals("新建标准厂房12万平方米及研发中心，年产智能装备3000台套。", info.tvDesc.getText().toString());
        assertEquals("东昌府区光岳路88号", row(info, R.id.llContent1, 6));
        assertEquals("古楼街道", row(info, R.id.llContent1, 1)); // the street's name, from its id
        assertEquals("2025至2027", row(info, R.id.llContent1, 2));
        assertEquals("12000", row(info, R.id.llContent2, 1));
        assertEquals("先进制造业", info.tvType.getText().toString());
        assertEquals("市重点", info.tvIsPoint.getText().toString());
        assertEquals("开工", info.tvIsStart.getText().toString());

        ProjectFlow.tap(details.slidingTabLayout, "项目进度");
        ProjectProgressFragment progress = (ProjectProgressFragment) details.fragments.get(1);
        waitFor(() -> progress.adapter.getData().size() == 2);
        assertEquals("2026-11", text(progress.recyclerView, 0, R.id.tvTime));
        assertEquals("主体厂房封顶，研发中心进入装修阶段。", text(progress.recyclerView, 0, R.id.tvVa3));

        ProjectFlow.tap(details.slidingTabLayout, "项目手续");
        ProjectProcedureFragment procedures = (ProjectProcedureFragment) details.fragments.get(2);
        waitFor(() -> procedures.adapter.getData().size() == 2);
        assertEquals("批准文号  371502202503010101    批准日期  2025-03-01", text(procedures.recyclerView, 0, R.id.tvCode));

        ProjectFlow.tap(details.slidingTabLayout, "项目问题");
        ProjectProblemFragment problems = (ProjectProblemFragment) details.fragments.get(3);
        waitFor(() -> problems.adapter.getData().size() == 2);
        assertEquals("施工用电增容审批滞后", problems.adapter.getData().get(0).getTitle());
        assertEquals("2", details.reportType); // an instruction from here is one on a problem
        View problem = problems.recyclerView.getChildAt(0);
        assertTrue("a problem's row can be tapped", hasRoom(problem.findViewById(R.id.llItem)));
        problem.findViewById(R.id.llItem).performClick();
        android.support.v7.widget.RecyclerView steps = problem.findViewById(R.id.recyclerView);
        waitFor(() -> steps.getVisibility() == View.VISIBLE);
        assertEquals("已审核", text(steps, 1, R.id.tvVerifyState));

        ProjectFlow.tap(details.slidingTabLayout, "领导批示");
        ProjectLeadInstructionsFragment lead = (ProjectLeadInstructionsFragment) details.fragments.get(4);
        waitFor(() -> lead.adapter.getData().size() == 2);
        assertEquals(View.GONE, details.tvPishi.getVisibility());
        assertEquals("项目批示", lead.adapter.getData().get(0).getType());
        assertEquals("张伟 待办理", lead.adapter.getData().get(0).getVlist().get(1).getVerifyUserName() + " " + lead.adapter.getData().get(0).getVlist().get(1).getVerifyState());
        assertEquals("已办理", lead.adapter.getData().get(1).getVlist().get(1).getVerifyState());
        View instruction = lead.recyclerView.getChildAt(0);
        assertTrue("an instruction's row can be tapped", hasRoom(instruction.findViewById(R.id.llItem)));
        instruction.findViewById(R.id.llItem).performClick(); // folds its steps away
        assertEquals(View.GONE, instruction.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void theReportDetailsShowTheProjectOfAYearAndTheReportsOfAMonth() throws Exception {
        ProjectReportDetailsActivity details = open(ProjectReportDetailsActivity.class, "101");
        assertEquals("新旧动能转换产业项目", details.tvArea.getText().toString());
        assertEquals(View.GONE, details.tvReport.getVisibility());
        ProjectInfoFragment info = (ProjectInfoFragment) details.fragmentList.get(0);
        waitFor(() -> info.llContent1.getChildCount() == 8);
        info.onPicked(0, 0L, "2024", info.tvTime); // the project was taken in in 2025
        waitFor(() -> info.llContent1.getChildCount() == 8 && row(info, R.id.llContent1, 0).isEmpty());
        assertEquals("", row(info, R.id.llContent1, 0));

        details.rbProblem.setChecked(true);
        assertEquals(View.VISIBLE, details.tvReport.getVisibility());
        ProjectReportProblemFragment problems = (ProjectReportProblemFragment) details.fragmentList.get(3);
        problems.onPicked(0, 0L, "2026-11", problems.tvTime);
        waitFor(() -> problems.adapter.getData().size() == 1);
        assertEquals("周边道路施工占道", problems.adapter.getData().get(0).getTitle());

        details.rbProgress.setChecked(true);
        ProjectProgressFragment progress = (ProjectProgressFragment) details.fragmentList.get(1);
        progress.onPicked(0, 0L, "2026-10", progress.tvTime);
        waitFor(() -> progress.adapter.getData().size() == 1);
        assertEquals("二期厂房钢结构吊装完成。", progress.adapter.getData().get(0).getContent());
    }

    @Test
    public void anInstructionFromTheFirstTabIsOneOnTheProject() throws Exception {
        ProjectDetailsActivity details = open(ProjectDetailsActivity.class, "101");
        ProjectFlow.click(details.tvPishi);
        assertEquals("1", ProjectFlow.started(details).getStringExtra("key_entity_2"));
    }
}
