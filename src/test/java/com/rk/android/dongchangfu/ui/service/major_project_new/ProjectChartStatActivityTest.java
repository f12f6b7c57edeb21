package com.rk.android.dongchangfu.ui.service.major_project_new;

import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.waitFor;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.PieData;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.MajorProjectMainActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectChartStatActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProceduresBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectStatProgress;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ResumeWorkBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectManageFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectStatProceduresFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectStatProgressFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectStatResumeWorkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** 统计: resume-work by state (and its projects), by field and street; investment by level and field; formalities held. */
@RunWith(RobolectricTestRunner.class)
public class ProjectChartStatActivityTest {

    static ProjectChartStatActivity open() throws Exception {
        MajorProjectMainActivity main = ProjectFlow.open();
        MajorProjectManageFragment manage = (MajorProjectManageFragment) main.fragments.get(2);
        manage.onViewClicked(manage.rlStatistics);
        return ProjectFlow.next(main, ProjectChartStatActivity.class);
    }

    @Test
    public void countsTheProjectsByWorkStateFieldAndStreet() throws Exception {
        ProjectChartStatActivity stat = open();
        ProjectStatResumeWorkFragment resume = (ProjectStatResumeWorkFragment) stat.fragments.get(0);
        waitFor(() -> resume.listAdapter.getData().size() == 6);
        List<String> states = new ArrayList<>();
        for (ResumeWorkBean b : resume.listAdapter.getData()) states.add(b.getStateName() + b.getNum());
        assertEquals("[开工1, 未开工1, 复工1, 未复工1, 终止0, 竣工1]", states.toString());
        assertEquals("总计(个)\r\n5", ReflectionHelpers.getField(resume.pieChart, "centerText").toString());
        assertEquals(5, ((PieData) resume.pieChart.getData()).getEntryCount()); // 终止 has no slice

        // The projects of a state, as its row opens them.
        android.view.View row = ProjectFlow.row(resume.recyclerView, 1);
        row.findViewById(com.rk.android.dongchangfu.R.id.ivOperate).performClick();
        android.support.v7.widget.RecyclerView projects = row.findViewById(com.rk.android.dongchangfu.R.id.rvItem);
        waitFor(() -> projects.getAdapter().getItemCount() == 1);
        assertEquals("东昌府区智能装备产业园", ((ProjectBean) ((com.chad.library.adapter.base.BaseQuickAdapter) projects.getAdapter()).getData().get(0)).getName());

        resume.fieldRadio.performClick();
        waitFor(() -> resume.headerAdapter.getData().size() == 6);
        ResumeWorkBean first = resume.headerAdapter.getData().get(0);
        assertEquals("先进制造业 1/1 100.00% #1", first.getName() + " " + first.getOpenNum() + "/" + first.getProjectNum() + " " + first.getPersent() + " #" + first.getRowNum());
        resume.townRadio.performClick();
        waitFor(() -> resume.headerAdapter.getData().size() == 3);
        List<String> towns = new ArrayList<>();
        for (ResumeWorkBean b : resume.headerAdapter.getData()) towns.add(b.getName() + b.getOpenNum() + "/" + b.getProjectNum());
        assertEquals("[古楼街道1/2, 柳园街道1/2, 道口铺街道0/1]", towns.toString());
    }

    @Test
    public void sumsTheInvestmentAndCountsTheFormalitiesHeld() throws Exception {
        ProjectChartStatActivity stat = open();
        ProjectFlow.tap(stat.slidingTabLayout, "进度统计");
        ProjectStatProgressFragment progress = (ProjectStatProgressFragment) stat.fragments.get(1);
        waitFor(() -> progress.listAdapter.getData().size() == 4);
        ProjectStatProgress city = progress.listAdapter.getData().get(2);
        assertEquals("市级 80000.0 16000.0 13000.0 81.25%", city.getName() + " " + city.getTotalInvestment() + " " + city.getPlannedInvestment() + " " + city.getYearComplete() + " " + city.getPersent());
        assertEquals(3, ((BarData) progress.barChart.getData()).getDataSetCount());
        progress.townRadio.performClick();
        waitFor(() -> progress.listAdapter.getData().size() == 3);
        assertEquals("柳园街道", progress.listAdapter.getData().get(0).getName()); // 9600 of 12000 planned, the best share

        ProjectFlow.tap(stat.slidingTabLayout, "手续统计");
        ProjectStatProceduresFragment procedures = (ProjectStatProceduresFragment) stat.fragments.get(2);
        waitFor(() -> procedures.listAdapter.getData().size() == 4);
        ProjectProceduresBean approval = procedures.listAdapter.getData().get(0);
        assertEquals("备案或核准手续 5 2", approval.getName() + " " + approval.getShouldNum() + " " + approval.getRealNum());
        procedures.rbField.performClick();
        waitFor(() -> procedures.headerAdapter.getData().size() == 6);
        ProjectProceduresBean manufacturing = procedures.headerAdapter.getData().get(0);
        assertEquals("先进制造业 4 2 50.00%", manufacturing.getName() + " " + manufacturing.getShouldNum() + " " + manufacturing.getRealNum() + " " + manufacturing.getPersent());
    }

    @Test
    public void theStreetsStatisticsFillTheTableAboveTheRanking() throws Exception {
        ProjectChartStatActivity stat = open();
        ProjectFlow.tap(stat.slidingTabLayout, "进度统计");
        ProjectStatProgressFragment progress = (ProjectStatProgressFragment) stat.fragments.get(1);
        progress.townRadio.performClick();
        waitFor(() -> progress.listAdapter.getData().size() == 3);
        assertEquals(3, progress.headerAdapter.getData().size());
    }

    @Test
    public void eachStreetsBarShowsItsShareOfThePlannedInvestment() throws Exception {
        ProjectChartStatActivity stat = open();
        com.google.gson.JsonObject nothingDone = new com.google.gson.JsonObject();
        nothingDone.addProperty("yearComplete", "0");
        stubserver.StubServer.get().records().update("project_projects", "id", "104", nothingDone); // 道口铺街道's only project
        ProjectFlow.tap(stat.slidingTabLayout, "进度统计");
        ProjectStatProgressFragment progress = (ProjectStatProgressFragment) stat.fragments.get(1);
        progress.townRadio.performClick();
        waitFor(() -> progress.headerAdapter.getData().size() == 3);
        List<Integer> bars = new ArrayList<>();
        for (int i = 0; i < 3; i++) bars.add(((android.widget.ProgressBar) ProjectFlow.row(progress.statRecyclerView, i).findViewById(com.rk.android.dongchangfu.R.id.pbProgress)).getProgress());
        assertEquals("[80, 33, 0]", bars.toString()); // 9600 of 12000, 9000 of 27000, 0 of 3000
    }
}
