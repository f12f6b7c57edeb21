package com.rk.android.dongchangfu.ui.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ClockInHistory;
import com.rk.android.dongchangfu.entity.ClockInLocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.dialog.ClockInFailDialog;
import app.dialog.ClockInSuccessDialog;

/** Clocking in and out (ClockInNewActivity) at the device's position, the place picked nearby, and the old screen. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest extends PatrolScreens {

    /** The clock-in screen as the tile 打卡 opens it, once it has located the device. */
    ClockInNewActivity clockIn() throws Exception {
        tile(patrolHome(), "打卡");
        ClockInNewActivity screen = next(ClockInNewActivity.class);
        waitFor(() -> screen.tvEnt.getText().length() > 0);
        return screen;
    }

    /** A tap on 打卡: the dialog of its outcome. */
    static Dialog tapClockIn(ClockInNewActivity screen) throws InterruptedException {
        ShadowDialog.reset();
        tap(screen.findViewById(R.id.llClockIn));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClockInSuccessDialog || ShadowDialog.getLatestDialog() instanceof ClockInFailDialog);
        return ShadowDialog.getLatestDialog();
    }

    static List<JsonObject> clocks() {
        return records("patrol_clocks", "clockUser", ZHAOLEI);
    }

    /** A tap on 打卡 that succeeds: the record it saved. */
    static JsonObject clockInSaved(ClockInNewActivity screen) throws InterruptedException {
        int before = clocks().size();
        assertTrue(tapClockIn(screen) instanceof ClockInSuccessDialog);
        return clocks().get(before);
    }

    @Test
    public void clocksOutAtTheDevicesPlaceAndTheDayShowsIt() throws Exception {
        System.setProperty("stub.clock", "17:40:00");
        ClockInNewActivity screen = clockIn();
        assertEquals("山东省聊城市东昌府区", screen.tvEnt.getText().toString());
        int before = clocks().size();
        Dialog done = tapClockIn(screen);
        assertTrue(done instanceof ClockInSuccessDialog);
        assertTrue(((TextView) done.findViewById(R.id.tvTime)).getText().toString().endsWith(" 17:40:00"));
        JsonObject saved = clocks().get(before);
        assertEquals("下午下班正常", saved.get("stateName").getAsString());
        assertEquals("100056", saved.get("gridId").getAsString());
        assertEquals("36.456025", saved.get("clockY").getAsString());

        // the day's records: the morning's and this one
        tap(screen.findViewById(R.id.rightImg));
        ClockInHistoryActivity history = next(ClockInHistoryActivity.class);
        waitFor(() -> history.adapter.getData().size() == 2);
        List<ClockInHistory> day = history.adapter.getData();
        assertEquals("上午上班正常", day.get(0).getStateName());
        assertEquals("17:40:00", day.get(1).getClockTime());
    }

    @Test
    public void refusedOutsideTheGridsAreaOrItsHours() throws Exception {
        System.setProperty("location.lat", "36.3521");
        System.setProperty("location.lng", "115.8702");
        System.setProperty("stub.clock", "09:00:00");
        ClockInNewActivity far = clockIn();
        int before = clocks().size();
        ShadowToast.reset();
        assertTrue(tapClockIn(far) instanceof ClockInFailDialog);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("不在打卡范围内：距道口铺街道网格"));

        // back in the grid, but at night: only a night check is taken
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.setProperty("stub.clock", "21:30:00");
        far.finish();
        ClockInNewActivity home = open(ClockInNewActivity.class, null);
        waitFor(() -> home.tvEnt.getText().length() > 0);
        assertTrue(tapClockIn(home) instanceof ClockInFailDialog);
        assertEquals("不在打卡时间内（06:00至20:00）", ShadowToast.getTextOfLatestToast());
        assertEquals(before, clocks().size());
        chooseOuting(home, 2, "化工园区夜间排放巡查");
        assertEquals("夜查", clockInSaved(home).get("stateName").getAsString());
    }

    /** 外出, then its type from the list (0 外出会议, 1 外出学习, 2 夜查) and the reason. */
    static void chooseOuting(ClockInNewActivity screen, int type, String reason) throws InterruptedException {
        tap(screen.tvGoOut);
        // the first tap on the type builds its list, the next shows it
        tap(screen.findViewById(R.id.llOutType));
        tap(screen.tvOutType);
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        types.setSelectedIndex(type);
        types.getActionButton(DialogAction.POSITIVE).performClick();
        screen.etRemark.setText(reason);
    }

    @Test
    public void anOutingNeedsItsTypeAndReason() throws Exception {
        System.setProperty("stub.clock", "14:10:00");
        ClockInNewActivity screen = clockIn();
        int before = clocks().size();
        tap(screen.tvGoOut);
        tap(screen.findViewById(R.id.llClockIn));
        assertEquals("请选择外出类型", ShadowToast.getTextOfLatestToast());
        chooseOuting(screen, 1, "");
        assertEquals("外出学习", screen.tvOutType.getText().toString());
        tap(screen.findViewById(R.id.llClockIn));
        assertEquals("请输入外出原因", ShadowToast.getTextOfLatestToast());
        assertEquals(before, clocks().size());

        screen.etRemark.setText("市里环保培训");
        JsonObject saved = clockInSaved(screen);
        assertEquals("外出学习", saved.get("typeName").getAsString());
        assertEquals("市里环保培训", saved.get("remark").getAsString());
        assertEquals("下午上班迟到", saved.get("stateName").getAsString());
    }

    @Test
    public void thePlacePickedNearbyIsWhereTheClockInIs() throws Exception {
        System.setProperty("stub.clock", "12:05:00");
        ClockInNewActivity screen = clockIn();
        tap(screen.findViewById(R.id.llAddressName));
        NearbyBuildingActivity nearby = next(NearbyBuildingActivity.class);
        waitFor(() -> nearby.adapter.getData().size() == 3);
        List<ClockInLocationInfo> places = nearby.adapter.getData();
        // the named places within 5 km, nearest first
        assertEquals("古楼化工园区", places.get(0).getName());
        assertEquals("柳园街道办事处", places.get(1).getName());
        assertEquals("道口铺街道工业园", places.get(2).getName());

        // the rows have room under the map: a tap on the second one picks it
        waitFor(() -> nearby.recyclerView.findViewHolderForAdapterPosition(1) != null);
        tap(nearby.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        tap(nearby.findViewById(R.id.rightTv1));
        waitFor(() -> screen.tvEnt.getText().toString().equals("柳园街道办事处"));
        assertEquals(36.4560, screen.latitude, 1e-9);

        JsonObject saved = clockInSaved(screen);
        assertEquals("柳园街道办事处", saved.get("address").getAsString());
        assertEquals("115.985", saved.get("clockX").getAsString());
        assertEquals("上午下班正常", saved.get("stateName").getAsString());
    }

    @Test
    public void theOldClockInScreenShowsTheTimeAndPlace() throws Exception {
        patrolHome();
        ClockInActivity old = open(ClockInActivity.class, null);
        waitFor(() -> old.recyclerView.getChildCount() == 1
                && ((TextView) old.recyclerView.getChildAt(0).findViewById(R.id.tvAddress)).getText().length() > 0);
        TextView time = old.recyclerView.getChildAt(0).findViewById(R.id.tvTime);
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("中国山东省聊城市东昌府区", ((TextView) old.recyclerView.getChildAt(0).findViewById(R.id.tvAddress)).getText().toString());
        tap(old.findViewById(R.id.rightImg));
        started(ClockInHistoryActivity.class);
    }
}
