package com.rk.android.dongchangfu.ui.service.zhcc;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.back;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.row;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.tap;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.toast;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 问卷调查: a questionnaire filled in at a point, with a watermarked photo; every question must be answered. */
@RunWith(RobolectricTestRunner.class)
public class DcwjQuestionListActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    private static void answer(RecyclerView questions, int question, int option) {
        tap((RecyclerView) row(questions, question).findViewById(R.id.rcyOption), option);
    }

    @Test
    public void aQuestionnaireWithAPhotoIsSentOnceEveryQuestionIsAnswered() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        DcwjActivity dcwj = screens.open(DcwjActivity.class, null);
        dcwj.findViewById(R.id.llArea).performClick();
        DcwjQuestionListActivity form = screens.next(DcwjQuestionListActivity.class);
        RecyclerView questions = form.findViewById(R.id.recyclerView);
        waitFor(() -> questions.getAdapter().getItemCount() == 4);
        assertTrue("the questions have room above 提交", questions.getHeight() > 0);
        View header = row(questions, 0);
        assertEquals("城区文明创建入户调查问卷", ((TextView) header.findViewById(R.id.tvWjTitle)).getText().toString());

        header.findViewById(R.id.tvSsjd).performClick();
        SelectComPointActivity streets = screens.next(SelectComPointActivity.class);
        RecyclerView streetList = streets.findViewById(R.id.recyclerView);
        waitFor(() -> streetList.getAdapter().getItemCount() == 2);
        tap(streetList, 0);
        back(streets, form);
        header.findViewById(R.id.tvDwmc).performClick();
        SelectStreetComActivity points = screens.next(SelectStreetComActivity.class);
        RecyclerView pointList = points.findViewById(R.id.recyclerView);
        waitFor(() -> pointList.getAdapter().getItemCount() == 2);
        tap(pointList, 0);
        back(points, form);
        assertEquals("古楼社区", ((TextView) header.findViewById(R.id.tvSssq)).getText().toString());
        ((EditText) header.findViewById(R.id.edtBuildNo)).setText("3号楼1单元201");

        header.findViewById(R.id.tvAddFile).performClick();
        ZhccScreens.camera(form);
        waitFor(() -> header.findViewById(R.id.ivImageFile).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, header.findViewById(R.id.ivImageFile).getVisibility());

        answer(questions, 1, 1);
        answer(questions, 2, 0);
        TextView submit = form.findViewById(R.id.tvSubmit);
        waitFor(() -> submit.isEnabled() && form.findViewById(R.id.tvTimeTip).getVisibility() == View.GONE);
        submit.performClick();
        assertEquals("有未答题!", toast());
        answer(questions, 3, 1);
        submit.performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功", toast());

        JsonObject sent = StubServer.get().records().first("zhcc_answers", "id", "5");
        assertEquals("w1 p02 c01 s01 3号楼1单元201", sent.get("questionnaireId").getAsString() + " " + sent.get("villageId").getAsString() + " "
                + sent.get("communityId").getAsString() + " " + sent.get("streetCommunityId").getAsString() + " " + sent.get("buildNo").getAsString());
        assertEquals("[\"w1q1b\",\"w1q2a\",\"w1q3b\"]", sent.get("optionIds").toString());
        assertTrue(sent.get("fileStr").getAsString().contains("/media/upload/"));
    }
}
