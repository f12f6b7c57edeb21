package com.rk.android.dongchangfu.ui.service.talvaren;

import static com.rk.android.dongchangfu.ui.service.talvaren.MapScreens.markers;
import static com.rk.android.dongchangfu.ui.service.talvaren.MapScreens.tap;
import static com.rk.android.dongchangfu.ui.service.talvaren.MapScreens.texts;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.ImageAttr;
import com.rk.android.dongchangfu.ui.service.source.ImagesActivity;
import com.rk.android.dongchangfu.ui.service.talvaren.activity.TalvaRenActivity;
import com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** 园区企业 e-map: categories down to the units of a subcategory on the map, a unit's details and photos, search by name. */
@RunWith(RobolectricTestRunner.class)
public class TalvaRenActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    private TalvaRenActivity open() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        TalvaRenActivity map = screens.open(TalvaRenActivity.class, null);
        RecyclerView top = map.menuView.findViewById(R.id.recyclerView);
        waitFor(() -> top.getAdapter().getItemCount() == 3);
        return map;
    }

    @Test
    public void aSubcategoryShowsItsUnitsOnTheMapAndAUnitItsDetailsAndPhotos() throws Exception {
        TalvaRenActivity map = open();
        RecyclerView top = map.menuView.findViewById(R.id.recyclerView);
        tap(top, "规上企业");
        RecyclerView sub = map.menuChildView.findViewById(R.id.recyclerView);
        waitFor(() -> sub.getAdapter().getItemCount() == 3);
        // 上一级 closes the subcategories
        View up = map.menuChildView.findViewById(R.id.ivBack);
        assertTrue("上一级 has room", up.getWidth() > 0 && up.getHeight() > 0);
        up.performClick();
        View panel = map.findViewById(R.id.flMenuChild);
        waitFor(() -> panel.getVisibility() == View.GONE);
        assertEquals(View.GONE, panel.getVisibility());
        tap(top, "规上企业");
        waitFor(() -> panel.getVisibility() == View.VISIBLE && sub.getAdapter().getItemCount() == 3);
        tap(sub, "建材");
        RecyclerView units = map.menuChildListView.findViewById(R.id.recyclerView);
        waitFor(() -> units.getAdapter().getItemCount() == 3);
        assertTrue(texts(units).contains("恒达建材有限公司|"));
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        assertEquals(3, markers(baiduMap).size());
        // a unit's route button offers the map apps; none is installed
        View route = ZhccScreens.row(units, 0).findViewById(R.id.llWayPath);
        assertTrue("the route button has room", route.getWidth() > 0 && route.getHeight() > 0);
        route.performClick();
        ZhccScreens.dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("没有安装百度地图客户端，请先下载该地图应用", ZhccScreens.toast());
        // once the map app is installed, the route opens its navigation
        ComponentName mapApp = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mapApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mapApp, launcher);
        route.performClick();
        ZhccScreens.dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(navigation), navigation != null && navigation.getDataString().startsWith("baidumap://map/navi?location="));
        // Amap's navigation gets the unit's latitude as lat (36.45), not its longitude
        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.minimap.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(amap);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(amap, launcher);
        route.performClick();
        ZhccScreens.dialog().setSelectedIndex(1);
        ZhccScreens.dialog().getActionButton(DialogAction.POSITIVE).performClick();
        navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(navigation), navigation != null && navigation.getDataString().contains("&lat=36.4"));

        tap(units, "恒达建材有限公司");
        String details = texts(map.menuDetailsView);
        assertTrue(details, details.contains("恒达建材有限公司|") && details.contains("0635-8210001|"));
        RecyclerView photos = map.menuDetailsView.imagesView;
        assertEquals(2, photos.getAdapter().getItemCount());
        ZhccScreens.tap(photos, 1);
        ImagesActivity viewer = screens.next(ImagesActivity.class);
        @SuppressWarnings("unchecked")
        List<ImageAttr> shown = (List<ImageAttr>) viewer.getIntent().getSerializableExtra("image_attr");
        assertEquals(2, shown.size());
    }

    @Test
    public void aSearchListsTheUnitsWhoseNameHoldsTheWordsAndHidesTheListWhenNoneDoes() throws Exception {
        TalvaRenActivity map = open();
        tap(map.menuView.findViewById(R.id.recyclerView), "规上企业");
        RecyclerView sub = map.menuChildView.findViewById(R.id.recyclerView);
        waitFor(() -> sub.getAdapter().getItemCount() == 3);
        tap(sub, "建材");
        waitFor(() -> ((RecyclerView) map.menuChildListView.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        View units = map.findViewById(R.id.flMenuChildList);
        EditText search = map.findViewById(R.id.edtSearch);
        search.setText("鑫源");
        RecyclerView found = map.menuSearchListView.findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // the one result's panel covers the three units' panel below it
        assertTrue(map.findViewById(R.id.flMenuSearch).getHeight() >= units.getHeight());
        search.setText("建材");
        waitFor(() -> found.getAdapter().getItemCount() == 3);
        assertEquals(3, found.getAdapter().getItemCount());
        View route = ZhccScreens.row(found, 2).findViewById(R.id.llWayPath);
        assertTrue("the route button has room", route.getWidth() > 0 && route.getHeight() > 0);
        route.performClick();
        assertEquals("选择地图", ZhccScreens.dialog().getTitleView().getText().toString());
        ZhccScreens.dialog().dismiss();
        tap(found, "聊城鑫源新型建材厂");
        assertTrue(texts(map.menuSearchDetailsView).contains("聊城鑫源新型建材厂|"));

        search.setText("不存在的单位");
        View list = map.findViewById(R.id.flMenuSearch);
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
