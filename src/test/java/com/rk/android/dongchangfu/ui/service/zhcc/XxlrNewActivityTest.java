package com.rk.android.dongchangfu.ui.service.zhcc;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.back;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.choose;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.dialog;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.tap;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.toast;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.zhcc.view.ZhccEventTypeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** 信息录入: street, point, event and problem type, photo and address by POI search; empty fields refused; submitted. */
@RunWith(RobolectricTestRunner.class)
public class XxlrNewActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    private <T extends android.app.Activity> void pick(XxlrNewActivity entry, Class<T> picker, int position) throws Exception {
        T screen = screens.next(picker);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > position);
        tap(list, position);
        back(screen, entry);
    }

    @Test
    public void anEventFilledInFromThePickersPhotoAndPlaceSearchIsSubmittedAndAnEmptyFieldIsRefused() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        XxlrNewActivity entry = screens.open(XxlrNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XxlrNewActivity.class).putExtra("key_entity", 371));
        entry.findViewById(R.id.btnSubmit).performClick();
        assertEquals("所属街道不能为空!", toast());

        entry.findViewById(R.id.tvStreet).performClick();
        pick(entry, SelectStreetComActivity.class, 0);
        entry.findViewById(R.id.tvPointName).performClick();
        pick(entry, SelectStreetComActivity.class, 0);
        assertEquals("古楼小区", ((TextView) entry.findViewById(R.id.tvPointName)).getText().toString());
        assertEquals("古楼社区第二网格", ((TextView) entry.findViewById(R.id.tvGrid)).getText().toString());

        ZhccEventTypeView event = (ZhccEventTypeView) ((android.view.ViewGroup) entry.findViewById(R.id.llEventType)).getChildAt(0);
        event.findViewById(R.id.tvEventType).performClick();
        choose(2, 1);
        assertEquals("区综合行政执法局", ((TextView) event.findViewById(R.id.tvDutyEnt)).getText().toString());
        entry.findViewById(R.id.btnSubmit).performClick();
        assertEquals("事件、问题类型有未填报项!", toast());
        waitFor(() -> event.causeTypeList.size() == 1);
        event.findViewById(R.id.tvCauseType).performClick();
        choose(1, 0);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("私搭乱建", ((TextView) event.findViewById(R.id.tvCauseType)).getText().toString());
        ((EditText) event.findViewById(R.id.edtProblemNum)).setText("2");

        ZhccScreens.picture("scene.png");
        event.findViewById(R.id.tvAddFile).performClick();
        PictureSelectorActivity chooser = screens.next(PictureSelectorActivity.class);
        ListView pictures = chooser.findViewById(android.R.id.list);
        pictures.performItemClick(null, 0, 0);
        chooser.findViewById(android.R.id.button1).performClick();
        back(chooser, entry);

        TextView address = entry.findViewById(R.id.edtAddress);
        address.setText("古楼");
        address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        choose(1, 0);
        assertEquals("山东省聊城市东昌府区楼西大街18号", address.getText().toString());

        entry.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "提交成功".equals(toast()));
        assertEquals("提交成功", toast());
        List<JsonObject> added = StubServer.get().records().where("zhcc_events", o -> o.get("id").getAsString().equals("7"));
        assertEquals(1, added.size());
        JsonObject e = added.get(0);
        assertEquals("p02 s01 c01 1 WGYPENDING u1001 36.4552", e.get("pointId").getAsString() + " " + e.get("streetVillageId").getAsString() + " "
                + e.get("communityNewvillageId").getAsString() + " " + e.get("identityType").getAsString() + " "
                + e.get("foundingEventStatus").getAsString() + " " + e.get("reportPersonId").getAsString() + " " + e.get("lat").getAsString());
        JsonObject problem = e.getAsJsonArray("eventTypeInfos").get(0).getAsJsonObject();
        assertEquals("et22 q221 u01 2", problem.get("eventtypeId").getAsString() + " " + problem.get("problemTypeId").getAsString() + " "
                + problem.get("foundingEventRespUnitId").getAsString() + " " + problem.get("problemNumber").getAsString());
        // the photo went up before the event and is sent by its address
        assertTrue(problem.get("uploadPictures").getAsString().contains("/media/upload/"));
    }
}
