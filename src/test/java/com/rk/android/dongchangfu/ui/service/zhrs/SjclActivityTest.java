package com.rk.android.dongchangfu.ui.service.zhrs;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.back;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.namesAndStates;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.row;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.tab;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.tap;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.toast;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens;
import com.rk.android.library.file_selector.adapter.FolderDataRecycleAdapter;
import com.rk.android.library.file_selector.ui.MediaStoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** 事件处理 of 智慧人社: an event handled with an attachment moves on; one the office closes leaves to-do for done. */
@RunWith(RobolectricTestRunner.class)
public class SjclActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    private static JsonObject event(String id) {
        return StubServer.get().records().first("zhrs_events", "reminderEventId", id);
    }

    /** The to-do row's 办理 button opens the event's handling. */
    private SjxqActivity handle(RecyclerView todo, int position) throws InterruptedException {
        row(todo, position).findViewById(R.id.tvBl).performClick();
        SjxqActivity detail = screens.next(SjxqActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvName)).getText().length() > 0);
        return detail;
    }

    @Test
    public void anEventIsHandledWithAnAttachmentChosenInTheFileSelector() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        SjclActivity sjcl = screens.open(SjclActivity.class, null);
        RecyclerView todo = tab(sjcl, 0);
        waitFor(() -> todo.getAdapter().getItemCount() == 2);
        assertEquals("聊城恒达建材有限公司 待处理; 东昌府区鑫源餐饮店 进行中; ", namesAndStates(todo));

        SjxqActivity detail = handle(todo, 0);
        ZhccScreens.picture("receipt.png");
        detail.findViewById(R.id.tvAddFile).performClick();
        MediaStoreActivity files = screens.next(MediaStoreActivity.class);
        ViewPager tabs = files.findViewById(R.id.vpFile);
        RecyclerView recent = tabs.getChildAt(0).findViewById(R.id.recyclerView);
        waitFor(() -> ((FolderDataRecycleAdapter) recent.getAdapter()).fileList.size() == 1);
        // the picture, as the device's media store lists it
        assertEquals("receipt.png", ((TextView) row(recent, 0).findViewById(R.id.tv_content)).getText().toString());
        tap(recent, 0);
        files.findViewById(R.id.btnConfirm).performClick();
        back(files, detail);
        assertEquals("receipt.png", ((TextView) row(detail.findViewById(R.id.rcyFile), 0).findViewById(R.id.tvFileName)).getText().toString());

        ((EditText) detail.findViewById(R.id.edtContent)).setText("已约谈企业负责人");
        detail.findViewById(R.id.tvSubmit).performClick();
        waitFor(detail::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject e = event("1");
        assertEquals("ONGOING", e.get("eventStatus").getAsString());
        JsonArray opers = e.getAsJsonArray("reminderOperList");
        JsonObject oper = opers.get(opers.size() - 1).getAsJsonObject();
        assertEquals("已约谈企业负责人 古楼街道办事处", oper.get("operContent").getAsString() + " " + oper.get("operOrg").getAsString());
        assertTrue(oper.get("operFile").getAsString().contains("/media/upload/"));

        // opened again (the office's now), the handling record shows the attachment by its name
        waitFor(() -> namesAndStates(todo).startsWith("聊城恒达建材有限公司 进行中"));
        RecyclerView records = handle(todo, 0).findViewById(R.id.rcyOper);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("receipt.png", ((TextView) row(row(records, 0).findViewById(R.id.rcyFile), 0).findViewById(R.id.tvFileName)).getText().toString());
    }

    @Test
    public void aChosenAttachmentIsTakenOffAgain() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        RecyclerView todo = tab(screens.open(SjclActivity.class, null), 0);
        waitFor(() -> todo.getAdapter().getItemCount() == 2);
        SjxqActivity detail = handle(todo, 0);
        ZhccScreens.picture("notice.png");
        detail.findViewById(R.id.tvAddFile).performClick();
        MediaStoreActivity picker = screens.next(MediaStoreActivity.class);
        RecyclerView shown = ((ViewPager) picker.findViewById(R.id.vpFile)).getChildAt(0).findViewById(R.id.recyclerView);
        waitFor(() -> ((FolderDataRecycleAdapter) shown.getAdapter()).fileList.size() == 1);
        tap(shown, 0);
        picker.findViewById(R.id.btnConfirm).performClick();
        back(picker, detail);
        RecyclerView chosen = detail.findViewById(R.id.rcyFile);
        row(chosen, 0).findViewById(R.id.ivDelete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(0, chosen.getAdapter().getItemCount());
    }

    @Test
    public void anEventTheOfficeClosesLeavesToDoForDone() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        SjclActivity sjcl = screens.open(SjclActivity.class, null);
        RecyclerView todo = tab(sjcl, 0);
        waitFor(() -> todo.getAdapter().getItemCount() == 2);
        SjxqActivity detail = handle(todo, 1);
        detail.findViewById(R.id.rbBj).performClick();
        ((EditText) detail.findViewById(R.id.edtContent)).setText("企业已补缴");
        detail.findViewById(R.id.tvSubmit).performClick();
        waitFor(detail::isFinishing);
        assertEquals("CLOSE", event("2").get("eventStatus").getAsString());

        RecyclerView done = tab(sjcl, 1);
        waitFor(() -> todo.getAdapter().getItemCount() == 1 && namesAndStates(done).contains("东昌府区鑫源餐饮店 已办结"));
        assertEquals("聊城恒达建材有限公司 待处理; ", namesAndStates(todo));
        assertTrue(namesAndStates(done).contains("东昌府区鑫源餐饮店 已办结"));
    }
}
