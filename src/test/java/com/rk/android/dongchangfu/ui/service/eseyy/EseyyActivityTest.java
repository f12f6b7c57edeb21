package com.rk.android.dongchangfu.ui.service.eseyy;

import static com.rk.android.dongchangfu.ui.service.talvaren.MapScreens.tapRow;
import static com.rk.android.dongchangfu.ui.service.talvaren.MapScreens.texts;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.toast;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow;
import com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

/** Industry, park, enterprise and project tracking (nothing opens it): lists by category, an item's reports, a new problem and its review (pass or return). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EseyyActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    /** Opens the tracking list, shows a category (a tab, or null for the first) narrowed by a name, and opens the item. */
    private EseyyDetailActivity item(Integer tab, String words, String name) throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        EseyyActivity list = screens.open(EseyyActivity.class, null);
        ListView rows = list.findViewById(android.R.id.list);
        waitFor(() -> texts(rows).contains("新材料产业|"));
        if (tab != null) {
            ((EditText) list.findViewById(R.id.etSearch)).setText(words);
            list.findViewById(tab).performClick();
        }
        // the list may show its first load before the search's answer replaces it: the row is tapped once shown
        waitFor(() -> tapRow(rows, name));
        EseyyDetailActivity detail = screens.next(EseyyDetailActivity.class);
        waitFor(() -> texts(detail.findViewById(R.id.viewpager)).contains("|"));
        return detail;
    }

    private static void operate(Activity screen, int entry) {
        screen.findViewById(R.id.rlOperate).performClick();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> into) {
        if (v instanceof RecyclerView) into.add((RecyclerView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), into);
        return into;
    }

    @Test
    public void aCategorySearchedByNameListsItsItemsAndAnItemShowsItsProgress() throws Exception {
        EseyyDetailActivity detail = item(R.id.tvXM, "墙材", "年产20万吨新型墙材项目");
        assertEquals("年产20万吨新型墙材项目", texts(detail.findViewById(R.id.tvCymc)).replace("|", ""));
        waitFor(() -> texts(detail.findViewById(R.id.viewpager)).contains("8600|"));
        String progress = texts(detail.findViewById(R.id.viewpager));
        assertTrue(progress, progress.contains("主体厂房钢结构吊装完成60%。|") && progress.contains("8600|"));
        assertTrue("the figures stay on the screen below the month's photos", detail.findViewById(R.id.tvLjtze).getGlobalVisibleRect(new Rect()));

        View details = detail.findViewById(R.id.ivDetail);
        assertTrue("详情 has room", details.getWidth() > 0 && details.getHeight() > 0);
        details.performClick();
        EseyyXMActivity basics = screens.next(EseyyXMActivity.class);
        waitFor(() -> texts(basics.findViewById(R.id.tvXmmc)).equals("年产20万吨新型墙材项目|"));
        assertEquals("年产20万吨新型墙材项目|2026|", texts(basics.findViewById(R.id.tvXmmc)) + texts(basics.findViewById(R.id.tvJsksn)));
    }

    @Test
    public void theMonthBeforeShowsItsOwnFiguresAndNoneOfTheLaterMonthsPhotos() throws Exception {
        EseyyDetailActivity detail = item(R.id.tvXM, "墙材", "年产20万吨新型墙材项目");
        JinDuFragment progress = (JinDuFragment) detail.fragments.get(0);
        waitFor(() -> progress.photoAdapter.getCount() == 3);
        progress.ivUp.performClick();
        waitFor(() -> "7400".equals(progress.sumInvestment.getText().toString()));
        assertEquals(0, progress.photoAdapter.getCount());
    }

    @Test
    public void aProgressReportNeedsItsInvestmentFiguresAndThenShowsAsTheMonthsProgress() throws Exception {
        EseyyDetailActivity detail = item(R.id.tvXM, "墙材", "年产20万吨新型墙材项目");
        operate(detail, R.id.llJinDu);
        JinDuNewActivity form = screens.next(JinDuNewActivity.class);
        ((EditText) form.findViewById(R.id.etContent)).setText("二期厂房开工");
        form.findViewById(R.id.rlSubmit).performClick();
        waitFor(() -> "上报失败".equals(toast()));
        assertEquals("上报失败", toast());
        ((EditText) form.findViewById(R.id.etBytze)).setText("800");
        ((EditText) form.findViewById(R.id.etLjtze)).setText("9400");
        form.findViewById(R.id.rlSubmit).performClick();
        waitFor(form::isFinishing);
        assertEquals("操作成功", toast());
        waitFor(() -> texts(detail.findViewById(R.id.viewpager)).contains("二期厂房开工|"));
        String progress = texts(detail.findViewById(R.id.viewpager));
        assertTrue(progress, progress.contains("二期厂房开工|") && progress.contains("9400|"));
    }

    @Test
    public void aSecondBatchOfPhotosJoinsTheFirstInTheProgressReport() throws Exception {
        EseyyDetailActivity detail = item(R.id.tvXM, "墙材", "年产20万吨新型墙材项目");
        operate(detail, R.id.llJinDu);
        JinDuNewActivity form = screens.next(JinDuNewActivity.class);
        ProjectFlow.addPhoto(form, form.adapter, form.photoGrid);
        waitFor(() -> form.picList.size() == 1);
        ProjectFlow.addPhoto(form, form.adapter, form.photoGrid);
        waitFor(() -> form.picList.size() == 2);
        assertEquals(3, form.adapter.getCount()); // both photos and the add tile
    }

    @Test
    public void aProblemNeedsTitleAndDescriptionShowsInItsListAndLeavesTheReviewOncePassed() throws Exception {
        EseyyDetailActivity detail = item(null, null, "新材料产业");
        operate(detail, R.id.llWenTi);
        WenTiNewActivity form = screens.next(WenTiNewActivity.class);
        form.findViewById(R.id.rlSubmit).performClick();
        assertEquals("请输入问题标题", toast());
        ((EditText) form.findViewById(R.id.etTitle)).setText("用地指标不足");
        form.findViewById(R.id.rlSubmit).performClick();
        assertEquals("请输入问题描述", toast());
        ((EditText) form.findViewById(R.id.etDescribe)).setText("新材料产业园扩区需新增用地指标约200亩。");
        form.findViewById(R.id.rlSubmit).performClick();
        waitFor(form::isFinishing);
        assertEquals("操作成功", toast());
        waitFor(() -> texts(detail.findViewById(R.id.viewpager)).contains("用地指标不足|"));
        assertTrue(texts(detail.findViewById(R.id.viewpager)).contains("用地指标不足|"));

        operate(detail, R.id.llShenHe);
        EseyyShenHeActivity review = screens.next(EseyyShenHeActivity.class);
        waitFor(() -> texts(review.findViewById(R.id.viewpager)).contains("用地指标不足|"));
        List<RecyclerView> tabs = lists(review.findViewById(R.id.viewpager), new ArrayList<>());
        // the monthly report waiting for review is returned to its reporter
        waitFor(() -> tabs.get(1).getAdapter().getItemCount() == 1);
        ZhccScreens.row(tabs.get(1), 0).findViewById(R.id.btnSH).performClick();
        YueBaoNewActivity report = screens.next(YueBaoNewActivity.class);
        report.findViewById(R.id.btnSendBack).performClick();
        waitFor(report::isFinishing);
        assertEquals("3", StubServer.get().records().first("eseyy_records", "id", "6").get("verifyStatus").getAsString());
        RecyclerView problems = tabs.get(tabs.size() - 1);
        assertEquals(1, problems.getAdapter().getItemCount());
        ZhccScreens.row(problems, 0).findViewById(R.id.btnSH).performClick();
        WenTiNewActivity check = screens.next(WenTiNewActivity.class);
        check.findViewById(R.id.btnPass).performClick();
        waitFor(check::isFinishing);
        assertEquals("操作成功", toast());
        waitFor(() -> problems.getAdapter().getItemCount() == 0);
        assertFalse(texts(review.findViewById(R.id.viewpager)).contains("用地指标不足|"));
    }
}
