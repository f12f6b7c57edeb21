package com.rk.android.dongchangfu.ui.service.zhcc;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.back;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.dialog;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.namesAndStates;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.row;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.tab;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.tap;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.toast;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** 事件处理: the user's to-do and done events; an event handled in its detail moves from to-do to done. */
@RunWith(RobolectricTestRunner.class)
public class ZhccSjclActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    private static JsonObject event(String id) {
        return StubServer.get().records().first("zhcc_events", "id", id);
    }

    @Test
    public void anEventPassedInItsExaminationMovesFromToDoToDone() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        ZhccSjclActivity sjcl = screens.open(ZhccSjclActivity.class, null);
        RecyclerView todo = tab(sjcl, 0);
        waitFor(() -> todo.getAdapter().getItemCount() == 3);
        // 网格员 and 创城办: waiting for the grid worker, to be distributed, to be examined
        assertEquals("东关大街农贸市场 网格员待处理; 古楼小区 待分配; 侯营村文化广场 待审核; ", namesAndStates(todo));

        tap(todo, 2);
        ZhccSjxqNewActivity detail = screens.next(ZhccSjxqNewActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvPointName)).getText().length() > 0);
        // 待审核 offers 通过 and 不通过 only
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rbTG).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rbBTG).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rbFF).getVisibility());
        detail.findViewById(R.id.rbTG).performClick();
        ((EditText) detail.findViewById(R.id.edtContent)).setText("核查通过");
        detail.findViewById(R.id.tvSubmit).performClick();
        waitFor(detail::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals("CLOSE", event("5").get("foundingEventStatus").getAsString());

        RecyclerView done = tab(sjcl, 1);
        waitFor(() -> todo.getAdapter().getItemCount() == 2 && done.getAdapter().getItemCount() == 5);
        assertEquals("东关大街农贸市场 网格员待处理; 古楼小区 待分配; ", namesAndStates(todo));
        assertTrue(namesAndStates(done).contains("侯营村文化广场 已办结"));
    }

    @Test
    public void aDistributionNeedsItsUnitAndFinishTimeAndGoesToThatUnit() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        ZhccSjxqNewActivity detail = screens.open(ZhccSjxqNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhccSjxqNewActivity.class).putExtra("key_entity", "2").putExtra("key_entity_1", "0"));
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvPointName)).getText().length() > 0);
        // 待分配 opens on 分发
        assertTrue(((android.widget.RadioButton) detail.findViewById(R.id.rbFF)).isChecked());
        detail.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择分发单位", toast());

        detail.findViewById(R.id.tvFenfa).performClick();
        SelectDutyEntActivity units = screens.next(SelectDutyEntActivity.class);
        RecyclerView list = units.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        tap(list, 0);
        back(units, detail);
        detail.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择完成时间", toast());

        detail.findViewById(R.id.tvFinishTime).performClick();
        ((com.rk.android.library.ui.view.PickerView) dialog().getCustomView().findViewById(R.id.dayPicker)).setSelected("20");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        detail.findViewById(R.id.tvSubmit).performClick();
        waitFor(detail::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject e = event("2");
        assertEquals("CZBMPENDING u01", e.get("foundingEventStatus").getAsString() + " " + e.get("respUnitId").getAsString());
        assertTrue(e.get("reCompTime").getAsString().startsWith("2026-12-20"));
    }
}
