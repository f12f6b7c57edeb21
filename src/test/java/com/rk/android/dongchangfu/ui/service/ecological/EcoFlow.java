package com.rk.android.dongchangfu.ui.service.ecological;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.nav.UserSession;
import prefs.AppChannel;

/** The steps the ecological tests share: sign in, open a hub as the service grid does, tap, wait. */
public final class EcoFlow {
    private EcoFlow() {
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        testsupport.FreshApp.waitFor(done);
    }

    /** The tile of the signed-in menu tree with this bh. */
    static Menu tile(Menu[] menus, String bh) {
        for (Menu m : menus) {
            if (bh.equals(m.getBh())) return m;
            Menu found = m.getList() == null ? null : tile(m.getList().toArray(new Menu[0]), bh);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Signs in as government staff and opens a tile of the environment (112 东昌环保, 106 环保物联网) with
     * what RenriToFragment.onItemClick keeps for it: the environment mode and back ends.
     */
    public static <T extends Activity> T open(Class<T> hub, String bh) throws InterruptedException {
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        AppChannel.setStringValue("user_type_code", "1");
        AppChannel.setStringValue("zhujian_or_huanbao", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), hub)
                .putExtra("key_entity", tile(new Gson().fromJson(UserSession.getControl(), Menu[].class), bh));
        return Robolectric.buildActivity(hub, intent).setup().get();
    }

    /** A station screen opened on a station as its caller hands it on. */
    public static <T extends Activity> T station(Class<T> screen, String code, String name, int type) {
        ZhanDianDetail station = new ZhanDianDetail(code, name, type, 1, 1, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("entity_key", station);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The activity the given one started last, built from the intent it started. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("started " + (started == null ? "nothing" : started.getComponent().getClassName()));
        }
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Taps the view showing this text inside root (or its nearest clickable parent), then lets the main looper run. */
    public static void tap(View root, String text) {
        com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.tap(root, text);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The markers on a map. */
    public static java.util.List<com.baidu.mapapi.map.Marker> markers(com.baidu.mapapi.map.BaiduMap map) {
        java.util.List<com.baidu.mapapi.map.Marker> markers = new java.util.ArrayList<>();
        for (Object o : org.robolectric.util.ReflectionHelpers.<java.util.List<?>>getField(map, "overlays")) {
            if (o instanceof com.baidu.mapapi.map.Marker) markers.add((com.baidu.mapapi.map.Marker) o);
        }
        return markers;
    }

    /** The events the counters count: eco_events, and patrol_events with daysAgo and state 8/9 (待审核) as 3. */
    public static java.util.List<com.google.gson.JsonObject> events() {
        stubserver.Records records = stubserver.StubServer.get().records();
        java.util.List<com.google.gson.JsonObject> all = records.all("eco_events");
        for (com.google.gson.JsonObject p : records.all("patrol_events")) {
            com.google.gson.JsonObject e = p.deepCopy();
            String time = e.get("reportTime").getAsString();
            boolean today = time.startsWith("{today}") || time.startsWith(java.time.LocalDate.now().toString());
            e.addProperty("daysAgo", today ? 0 : 1);
            e.addProperty("state", e.get("state").getAsInt() >= 8 ? 3 : e.get("state").getAsInt());
            all.add(e);
        }
        return all;
    }

    /** The AQI level name (HJ 633) of an AQI value. */
    public static String level(int aqi) {
        return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : aqi <= 200 ? "中度污染" : aqi <= 300 ? "重度污染" : "严重污染";
    }
}
