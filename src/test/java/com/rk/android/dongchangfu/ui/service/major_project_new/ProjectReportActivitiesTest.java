package com.rk.android.dongchangfu.ui.service.major_project_new;

import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.click;
import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.confirm;
import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportDetailsActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportProblemActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportProcedureActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportProgressActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectProcedureFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectProgressFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectReportProblemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.map.handlers.ItemPickerDialog;
import stubserver.StubServer;

/** 上报: monthly progress, a problem and a procedure of a project, with a photo; an empty field is refused; each shows in its tab. */
@RunWith(RobolectricTestRunner.class)
public class ProjectReportActivitiesTest {

    static ProjectReportDetailsActivity details(int index) throws Exception {
        ProjectReportDetailsActivity details = ProjectDetailsActivityTest.open(ProjectReportDetailsActivity.class, "101");
        new android.widget.RadioButton[]{details.rbProgress, details.rbProcedure, details.rbProblem}[index].setChecked(true);
        click(details.tvReport);
        return details;
    }

    static List<JsonObject> saved(String kind, String field, String value) {
        return StubServer.get().records().where("project_reports", o -> kind.equals(o.get("kind").getAsString()) && o.has(field) && value.equals(o.get(field).getAsString()));
    }

    @Test
    public void reportsTheMonthsProgressWithSixPhotos() throws Exception {
        ProjectReportDetailsActivity details = details(0);
        ProjectReportProgressActivity form = ProjectFlow.next(details, ProjectReportProgressActivity.class);
        click(form.tvSubmit);
        assertEquals("时间不能为空！", ShadowToast.getTextOfLatestToast());
        click(form.tvTime);
        confirm(); // the picker's month: this one
        form.etBytze.setText("600");
        click(form.tvSubmit);
        assertEquals("累计投资额不能为空！", ShadowToast.getTextOfLatestToast());
        form.etLjtze.setText("8800");
        form.etContent.setText("研发中心装修完成");
        ProjectFlow.addPhotos(form, form.photoAdapter, form.gvPhoto, 6); // as many as a pick takes
        waitFor(() -> form.picList.size() == 6);
        assertEquals(7, form.photoAdapter.getCount()); // the photos and the add tile
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("提交 keeps its room below six photos", ProjectDetailsActivityTest.hasRoom(form.tvSubmit));
        click(form.tvSubmit);
        confirm(); // 确定要提交吗？
        ProjectProgressFragment progress = (ProjectProgressFragment) details.fragmentList.get(1);
        waitFor(() -> progress.adapter.getData().size() == 1);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("研发中心装修完成", progress.adapter.getData().get(0).getContent());
        JsonObject report = saved("progress", "content", "研发中心装修完成").get(0);
        assertEquals(progress.startDate + "-" + progress.endDate, report.get("createYear").getAsString() + "-" + report.get("createMonth").getAsString());
        assertEquals(6, new JsonParser().parse(report.get("attachment").getAsString()).getAsJsonArray().size());
    }

    @Test
    public void reportsAProblemOnceTitleAndContentAreGiven() throws Exception {
        ProjectReportDetailsActivity details = details(2);
        ProjectReportProblemActivity form = ProjectFlow.next(details, ProjectReportProblemActivity.class);
        click(form.tvSubmit);
        assertEquals("标题不能为空！", ShadowToast.getTextOfLatestToast());
        form.etTitle.setText("塔吊基础验收延期");
        click(form.tvSubmit);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved("problem", "title", "塔吊基础验收延期").size());
        form.etDescribe.setText("塔吊基础混凝土强度检测报告未出");
        click(form.tvSubmit);
        ProjectReportProblemFragment problems = (ProjectReportProblemFragment) details.fragmentList.get(3);
        waitFor(() -> problems.adapter.getData().size() == 2);
        assertEquals("塔吊基础验收延期", problems.adapter.getData().get(0).getTitle());
        assertEquals("已上报", saved("problem", "title", "塔吊基础验收延期").get(0).getAsJsonArray("steps").get(0).getAsJsonObject().get("verifyState").getAsString());
    }

    @Test
    public void reportsAProcedureOnlyWithAnAttachmentTypeNumberAndDate() throws Exception {
        ProjectReportDetailsActivity details = details(1);
        ProjectReportProcedureActivity form = ProjectFlow.next(details, ProjectReportProcedureActivity.class);
        waitFor(() -> form.procedureTypes.size() == 4);
        ItemPickerDialog types = form.typeDialog;
        types.dismiss();
        click(form.tvSubmit);
        assertEquals("附件不能为空", ShadowToast.getTextOfLatestToast());
        ProjectFlow.addPhoto(form, form.photoAdapter, form.gvPhoto);
        waitFor(() -> form.picList.size() == 1);
        click(form.tvSubmit);
        assertEquals("类型不能为空！", ShadowToast.getTextOfLatestToast());
        click(form.tvType); // the types loaded: the picker again
        form.typeDialog.listView.performItemClick(null, 2, 2);
        assertEquals("土地手续", form.tvType.getText().toString());
        click(form.tvSubmit);
        assertEquals("编号不能为空！", ShadowToast.getTextOfLatestToast());
        form.edtNumber.setText("聊规〔2026〕88号");
        click(form.tvTime);
        confirm();
        click(form.tvSubmit);
        ProjectProcedureFragment procedures = (ProjectProcedureFragment) details.fragmentList.get(2);
        waitFor(() -> procedures.adapter.getData().size() == 3);
        assertEquals("聊规〔2026〕88号", procedures.adapter.getData().get(0).getCode());
        assertEquals("3", saved("procedure", "code", "聊规〔2026〕88号").get(0).get("type").getAsString());
    }
}
