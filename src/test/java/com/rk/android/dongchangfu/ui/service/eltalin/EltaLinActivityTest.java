package com.rk.android.dongchangfu.ui.service.eltalin;

import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.baidu.mapapi.map.Marker;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Department;
import com.rk.android.dongchangfu.ui.service.eltalin.adapter.YQInfoReportValueAdapter;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQEventInfo;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQReportType;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinEventFragment;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinEventStateFragment;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinMapFragment;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinReportFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.MajorProjectMapFragmentTest;
import com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectEventDealDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 疫情服务: the control points on the map with a department's latest reports, a report by type, the events by status tab. */
@RunWith(RobolectricTestRunner.class)
public class EltaLinActivityTest {

    static EltaLinActivity open() throws Exception {
        ProjectFlow.open();
        return Robolectric.buildActivity(EltaLinActivity.class, new Intent(RuntimeEnvironment.getApplication(), EltaLinActivity.class)).setup().get();
    }

    static String groups(List<YQInfoBean> list) {
        StringBuilder sb = new StringBuilder();
        for (YQInfoBean b : list) {
            sb.append(b.getProjectName()).append(':');
            for (YQInfoBean.BasicInfo i : b.getInfo()) sb.append(i.getName()).append('=').append(i.getValue()).append(',');
        }
        return sb.toString();
    }

    /** Taps a marker of the map and waits for the department's window. */
    static List<YQInfoBean> point(EltaLinMapFragment map, int index) throws Exception {
        Marker marker = MajorProjectMapFragmentTest.markers(map.baiduMap).get(index);
        map.markerInfoView = null;
        map.onMarkerClick(marker);
        waitFor(() -> map.markerInfoView != null);
        return map.markerInfoView.infoList;
    }

    @Test
    public void showsThePointsAndADepartmentsLatestReports() throws Exception {
        EltaLinActivity eltalin = open();
        EltaLinMapFragment map = (EltaLinMapFragment) eltalin.fragments.get(0);
        waitFor(() -> MajorProjectMapFragmentTest.markers(map.baiduMap).size() == 4);
        List<YQInfoBean> latest = point(map, 1);
        assertEquals("第一网格防控卡口", map.markerInfoView.deptNameView.getText().toString());
        assertEquals("隔离信息:集中隔离(人)=3,居家隔离(人)=12,隔离地点=第一网格隔离点,采集检测:采样人数=420,检测阳性(人)=0,采样负责单位=第一网格,", groups(latest));
        map.edtSearch.setText("卡口");
        assertEquals(2, map.searchAdapter.getData().size());
    }

    @Test
    public void reportsByTypeOnceEveryFieldIsFilled() throws Exception {
        EltaLinActivity eltalin = open();
        eltalin.mTabLayout.getTabAt(1).select();
        EltaLinReportFragment report = (EltaLinReportFragment) eltalin.fragments.get(1);
        waitFor(() -> report.adapter.getData().size() == 5);
        List<String> types = new ArrayList<>();
        for (YQReportType t : report.adapter.getData()) types.add(t.getReportType());
        assertEquals("[疫情信息, 隔离信息, 采集检测, 门诊信息, 中高风险地区来人]", types.toString());
        report.adapter.getOnItemClickListener().onItemClick(report.adapter, null, 2);
        YQInfoReportActivity form = ProjectFlow.next(eltalin, YQInfoReportActivity.class);
        waitFor(() -> form.contentAdapter.getData().size() == 1);
        assertEquals("采集检测上报", form.tvTitle.getText().toString());
        form.doSubmit();
        assertEquals("请输入采样人数", ShadowToast.getTextOfLatestToast());

        android.support.v7.widget.RecyclerView fields = form.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.rvItem);
        ((android.widget.EditText) fields.getLayoutManager().findViewByPosition(0).findViewById(R.id.etValue)).setText(" 380 ");
        ((android.widget.EditText) fields.getLayoutManager().findViewByPosition(1).findViewById(R.id.etValue)).setText("1");
        form.doSubmit();
        assertEquals("请输入采样负责单位", ShadowToast.getTextOfLatestToast());
        // 采样负责单位: one of the grids, from the departments' picker.
        YQInfoReportValueAdapter values = (YQInfoReportValueAdapter) fields.getAdapter();
        fields.getLayoutManager().findViewByPosition(2).findViewById(R.id.tvValue).performClick();
        waitFor(() -> values.deptSelectAdapter.getData().size() == 2);
        Department second = values.deptSelectAdapter.getData().get(1);
        assertEquals("第二网格", second.getName());
        values.popupWindow.getContentView().findViewById(R.id.tv_ensure).performClick();
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        ProjectFlow.row(values.popupWindow.getContentView().findViewById(R.id.rv_select), 1).findViewById(R.id.ll_content).performClick();
        values.popupWindow.getContentView().findViewById(R.id.tv_ensure).performClick();
        form.doSubmit();
        waitFor(form::isFinishing);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());

        // The point of the user's department now shows the report.
        eltalin.mTabLayout.getTabAt(0).select();
        EltaLinMapFragment map = (EltaLinMapFragment) eltalin.fragments.get(0);
        waitFor(() -> MajorProjectMapFragmentTest.markers(map.baiduMap).size() == 4);
        assertTrue(groups(point(map, 0)).startsWith("采集检测:采样人数=380,检测阳性(人)=1,采样负责单位=第二网格,"));
    }

    @Test
    public void listsTheEventsByStatusAndHandlingOneMovesItOn() throws Exception {
        EltaLinActivity eltalin = open();
        eltalin.mTabLayout.getTabAt(2).select();
        EltaLinEventFragment events = (EltaLinEventFragment) eltalin.fragments.get(2);
        waitFor(() -> events.fragments.size() == 3);
        EltaLinEventStateFragment wait = (EltaLinEventStateFragment) events.fragments.get(0);
        waitFor(() -> wait.adapter.getData().size() == 2);
        assertEquals("第一网格发现中高风险地区来人2名", wait.adapter.getData().get(0).getTitle());
        ProjectFlow.tap(events.slidingTabLayout, "已办结");
        EltaLinEventStateFragment done = (EltaLinEventStateFragment) events.fragments.get(2);
        waitFor(() -> done.adapter.getData().size() == 1);
        assertEquals("11月核酸采样点撤并", done.adapter.getData().get(0).getTitle());

        wait.adapter.getOnItemClickListener().onItemClick(wait.adapter, null, 0);
        ProjectEventDealDetailActivity task = ProjectFlow.next(eltalin, ProjectEventDealDetailActivity.class);
        WebView web = (WebView) task.webView.getView();
        waitFor(() -> String.valueOf(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl()).contains("pi-yq-01"));
        launcher.Launcher.submitForm(web, "opinion=已协调街道落实管控");
        assertTrue(task.isFinishing());
        waitFor(() -> wait.adapter.getData().size() == 1);
        ProjectFlow.tap(events.slidingTabLayout, "未办结");
        EltaLinEventStateFragment going = (EltaLinEventStateFragment) events.fragments.get(1);
        waitFor(() -> going.adapter.getData().size() == 2);
        List<String> titles = new ArrayList<>();
        for (YQEventInfo e : going.adapter.getData()) titles.add(e.getTitle());
        assertEquals("[第一网格发现中高风险地区来人2名, 区城市管理局发热门诊转运协调]", titles.toString());
    }
}
