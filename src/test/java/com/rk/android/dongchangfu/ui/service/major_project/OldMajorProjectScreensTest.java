package com.rk.android.dongchangfu.ui.service.major_project;

import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.click;
import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MajorInstruction;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.service.ecological.ShowPhotoActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.StubServer;

/** The old project screens (started with start): the library lists, a project's tabs, replying to an instruction, a report, its position. */
@RunWith(RobolectricTestRunner.class)
public class OldMajorProjectScreensTest {

    static MajorBaseInfoActivity project(String id) throws Exception {
        JsonObject record = StubServer.get().records().first("project_projects", "id", id);
        return Robolectric.buildActivity(MajorBaseInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), MajorBaseInfoActivity.class)
                .putExtra("key_entity", new Gson().fromJson(record, MajorProjectBasicInfo.class))).setup().get();
    }

    /** The form that the project's 上报 menu opens with that item. */
    static <T extends android.app.Activity> T report(MajorBaseInfoActivity details, int item, Class<T> type) {
        click(details.rlOperateTxt);
        details.popupWindow.getContentView().findViewById(item).performClick();
        return ProjectFlow.next(details, type);
    }

    @Test
    public void listsALibraryByFieldAndRepliesToAnInstruction() throws Exception {
        ProjectFlow.open();
        Menu menu = new Gson().fromJson("{\"name\":\"重点项目库\"}", Menu.class);
        MajorProjectActivity libraries = Robolectric.buildActivity(MajorProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MajorProjectActivity.class)
                .putExtra("key_entity", menu)).setup().get();
        ProjectFlow.tap(libraries.slidingTabLayout, "在建");
        BasicInfoFragment building = (BasicInfoFragment) libraries.fragments.get(2);
        waitFor(() -> building.adapter.getData().size() == 1);
        assertEquals("东昌府区智能装备产业园", building.adapter.getData().get(0).getName());
        building.onTabSelect(2); // 城市基建
        waitFor(() -> "古运河生态景观提升工程".equals(building.adapter.getData().isEmpty() ? "" : building.adapter.getData().get(0).getName()));

        MajorBaseInfoActivity details = project("101");
        assertTrue(details.rlOperateTxt.isShown() && details.rlOperateTxt2.isShown()); // the user's department reports; the menu holds 批示
        ProjectFlow.tap(details.commonTab, "批示");
        MajorInstructionFragment instructions = (MajorInstructionFragment) details.fragments.get(4);
        waitFor(() -> instructions.adapter.getData().size() == 2);
        OnItemClickListener rows = ReflectionHelpers.<List<OnItemClickListener>>getField(instructions.recyclerView, "mOnItemTouchListeners").get(0);
        TextView reply = new TextView(details);
        reply.setId(R.id.tvReply);
        rows.onItemChildClick(instructions.adapter, reply, 0);
        instructions.popupWindow.getContentView().findViewById(R.id.btnEnsure).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        instructions.replyInput.setText("用地手续本周报送。");
        instructions.popupWindow.getContentView().findViewById(R.id.btnEnsure).performClick();
        waitFor(() -> "用地手续本周报送。".equals(instructions.adapter.getData().get(0).getReplyContent()) && !instructions.popupWindow.isShowing());
        MajorInstruction answered = instructions.adapter.getData().get(0);
        assertEquals("张伟 用地手续本周报送。", answered.getReplyUser() + " " + answered.getReplyContent());
        assertEquals("用地手续本周报送。", StubServer.get().records().first("project_instructions", "id", "801").get("replyContent").getAsString());
    }

    @Test
    public void reportsAProblemAndMovesTheProjectsPosition() throws Exception {
        ProjectFlow.open();
        MajorBaseInfoActivity details = project("101");
        MajorSubmitProblemActivity form = report(details, R.id.llProblem, MajorSubmitProblemActivity.class);
        form.etTitle.setText("基坑积水");
        click(form.rlSubmit);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        form.etDescribe.setText("连续降雨致基坑积水，需抽排。");
        click(form.rlSubmit);
        assertEquals("附件不能为空！", ShadowToast.getTextOfLatestToast());
        ProjectFlow.addPhoto(form, form.adapter, form.gvPhoto);
        waitFor(() -> form.pics.size() == 1);
        form.adapter.getView(0, null, form.gvPhoto).performClick(); // a tap on the chosen photo shows it
        ShowPhotoActivity photo = ProjectFlow.next(form, ShowPhotoActivity.class);
        waitFor(() -> photo.imageView.getDrawable() != null);
        assertTrue(photo.imageView.getDrawable() != null);
        click(form.rlSubmit);
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.get().records().where("project_reports", o -> o.has("title") && "基坑积水".equals(o.get("title").getAsString())).size());

        ProjectFlow.tap(details.commonTab, "基础信息");
        MajorBaseInfoFragment info = (MajorBaseInfoFragment) details.fragments.get(0);
        assertTrue(info.recyclerView.getChildAt(1).getTop() < info.nestedScro.getHeight()); // the second row shows under the first, on the same page
        info.onItemClick(info.adapter, null, info.adapter.getData().size() - 1); // 经纬度
        MajorProjectEditInfoActivity position = ProjectFlow.next(details, MajorProjectEditInfoActivity.class);
        position.baiduMap.setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(new com.baidu.mapapi.model.LatLng(36.47, 115.99))); // the map dragged there
        waitFor(() -> "36.47".equals(position.latitude));
        click(position.rlOperateTxt);
        waitFor(position::isFinishing);
        assertEquals("115.99,36.47", info.adapter.getData().get(info.adapter.getData().size() - 1).getVal());
        JsonObject saved = StubServer.get().records().first("project_projects", "id", "101");
        assertEquals("36.47 115.99", saved.get("latitude").getAsString() + " " + saved.get("longitude").getAsString());
    }

    @Test
    public void reportsMonthlyProgressOnceItsMonthIsPicked() throws Exception {
        ProjectFlow.open();
        MajorSubmitProgressActivity form = report(project("101"), R.id.llProgress, MajorSubmitProgressActivity.class);
        form.etBytze.setText("1200");
        form.etLjtze.setText("36800");
        form.etContent.setText("主体结构封顶，设备基础施工中。");
        ProjectFlow.addPhoto(form, form.photoAdapter, form.gvPhoto);
        waitFor(() -> form.picList.size() == 1);
        click(form.rlSubmit);
        assertEquals("时间不能为空！", ShadowToast.getTextOfLatestToast());
        click(form.tvTime);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()), form.tvTime.getText().toString());
        click(form.rlSubmit);
        ProjectFlow.confirm();
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.get().records().where("project_reports", o -> o.has("content") && "主体结构封顶，设备基础施工中。".equals(o.get("content").getAsString())).size());
    }
}
