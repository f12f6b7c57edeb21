package com.rk.android.module_yingji.ui.ent;

import static com.rk.android.module_yingji.YingJiScreens.answer;
import static com.rk.android.module_yingji.YingJiScreens.confirm;
import static com.rk.android.module_yingji.YingJiScreens.item;
import static com.rk.android.module_yingji.YingJiScreens.tap;
import static com.rk.android.module_yingji.YingJiScreens.toast;
import static com.rk.android.module_yingji.YingJiScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.YingJiScreens;
import com.rk.android.module_yingji.ui.SafeSuperviseHistoryActivity;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.rk.android.module_yingji.ui.newui.SafeHomeFragment;
import com.rk.android.module_yingji.ui.newui.SafeMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.enterprise.EntDictSyncer;
import stubserver.StubServer;

/** 企业信息: the enterprises around, an enterprise's safety file changed through its pickers and saved, its inspections. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseFileTest {
    private YingJiScreens screens;
    private SafeMainActivity main;

    @Before
    public void start() throws Exception {
        screens = new YingJiScreens();
        main = screens.enterAsStaff("zhangwei", "gov123");
        // The dictionaries the app syncs when its main screen starts.
        new EntDictSyncer(main, false, RKApplication.instance.getDaoSession()).syncEntDict();
        waitFor(() -> !SPUtils.getInstance().getString("ent_kind").isEmpty());
    }

    @After
    public void close() {
        screens.closeAll();
    }

    private EntListActivity enterprises() throws InterruptedException {
        item(((SafeHomeFragment) main.fragmentList.get(0)).infoMenuAdapter, 0);
        EntListActivity list = screens.next(main, EntListActivity.class);
        waitFor(() -> list.entListAdapter.getData().size() == 3);
        return list;
    }

    private EntDetailBaseInfoActivity file(EntListActivity list, String name) throws InterruptedException {
        for (int i = 0; i < list.entListAdapter.getData().size(); i++) {
            if (name.equals(((YjEnt) list.entListAdapter.getItem(i)).getEntName())) item(list.entListAdapter, i);
        }
        EntDetailBaseInfoActivity file = screens.next(list, EntDetailBaseInfoActivity.class);
        waitFor(() -> file.entQylbTV.getText().length() > 0);
        return file;
    }

    /** Opens the picker the file started, lets it choose, and hands its answer back. */
    private <T extends Activity> T picker(EntDetailBaseInfoActivity file, Class<T> type) {
        return screens.forResult(file, type);
    }

    @Test
    public void theSafetyFileIsChangedThroughItsPickersSavedAndShownAgain() throws Exception {
        EntListActivity list = enterprises();
        EntDetailBaseInfoActivity file = file(list, "恒达建材有限公司");
        assertEquals("建材企业", file.entQylbTV.getText().toString());
        assertEquals("道口铺街道网格", file.entGridTV.getText().toString());

        file.entMobileET.setText("13906350001");
        tap(file.entQylbTV);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).setSelectedIndex(1);
        confirm();
        tap(file.entHyflTV);
        EntKindSelectorActivity kinds = picker(file, EntKindSelectorActivity.class);
        kinds.industryPLV.getRefreshableView().performItemClick(null, 2, 2);
        answer(kinds, file);
        tap(file.entGmjjflTV);
        EntIndustrySelectorActivity industries = picker(file, EntIndustrySelectorActivity.class);
        industries.industryPLV.getRefreshableView().performItemClick(null, 1, 1);
        industries.industryPLV.getRefreshableView().performItemClick(null, 2, 2);
        assertEquals("已选行业：制造业>非金属矿物制品业>", industries.industryBarTV.getText().toString());
        tap(industries.findViewById(R.id.rightTv1));
        answer(industries, file);
        tap(file.entXzqhTV);
        EntAreaSelectorActivity areas = picker(file, EntAreaSelectorActivity.class);
        ListView rows = areas.areaPLV.getRefreshableView();
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals("新区街道", ((TextView) rows.getChildAt(3).findViewById(R.id.industryNameTV)).getText().toString());
        rows.performItemClick(rows.getChildAt(3), 3, 3);
        tap(areas.findViewById(R.id.rightTv1));
        answer(areas, file);
        tap(file.entGridTV);
        EntGridSelectorActivity grids = picker(file, EntGridSelectorActivity.class);
        waitFor(() -> grids.selectorAdapter.getData().size() == 2);
        item(grids.selectorAdapter, 1);
        answer(grids, file);
        tap(file.entGPSTV);
        MapActivity map = picker(file, MapActivity.class);
        waitFor(() -> map.address != null);
        tap(map.rlOperateTxt);
        answer(map, file);
        assertEquals("危险化学品企业", file.entQylbTV.getText().toString());
        assertEquals("化学原料和化学制品制造业", file.entHyflTV.getText().toString());
        assertEquals("非金属矿物制品业", file.entGmjjflTV.getText().toString());
        assertEquals("新区街道", file.entXzqhTV.getText().toString());
        assertEquals("古楼街道网格", file.entGridTV.getText().toString());
        assertEquals(map.address, file.entAdsET.getText().toString());
        tap(file.findViewById(R.id.btnSubmit));
        waitFor(file::isFinishing);
        assertTrue(file.isFinishing());

        EntDetailBaseInfoActivity again = file(list, "恒达建材有限公司");
        assertEquals("13906350001", again.entMobileET.getText().toString());
        assertEquals("危险化学品企业", again.entQylbTV.getText().toString());
        assertEquals("化学原料和化学制品制造业", again.entHyflTV.getText().toString());
        assertEquals("非金属矿物制品业", again.entGmjjflTV.getText().toString());
        assertEquals("新区街道", again.entXzqhTV.getText().toString());
        assertEquals("古楼街道网格", again.entGridTV.getText().toString());
        assertEquals(map.address, again.entAdsET.getText().toString());
    }

    @Test
    public void aNewEnterpriseNeedsItsTypeAndAnEnterpriseShowsItsInspections() throws Exception {
        EntListActivity list = enterprises();
        tap(list.findViewById(R.id.rightTv1));
        EntDetailBaseInfoActivity added = screens.next(list, EntDetailBaseInfoActivity.class);
        tap(added.findViewById(R.id.btnSubmit));
        assertEquals("请选择企业类别", toast());

        EntDetailBaseInfoActivity file = file(list, "恒达建材有限公司");
        tap(file.findViewById(R.id.tvEntRecord));
        EntInspectionHisActivity history = screens.next(file, EntInspectionHisActivity.class);
        waitFor(() -> history.inspectionAdapter.getData().size() == 2);
        item(history.inspectionAdapter, 0);
        SafeSuperviseHistoryActivity inspection = screens.next(history, SafeSuperviseHistoryActivity.class);
        waitFor(() -> inspection.tvEntName.getText().length() > 0);
        assertEquals("恒达建材有限公司", inspection.tvEntName.getText().toString());
        assertEquals("不合格", inspection.tvStatus.getText().toString());
        assertEquals("消防安全、", inspection.edtTitle.getText().toString());
        assertEquals("限期整改、", inspection.tvHandle.getText().toString());
    }

    @Test
    public void aTappedInspectionPictureOpensTheViewerAtThatPicture() throws Exception {
        // An inspection whose issue has two pictures.
        JsonObject record = StubServer.get().records().first("yingji_records", "id", "1").deepCopy();
        record.remove("id");
        String pictures = StubServer.get().url("media") + "upload/site1.png;" + StubServer.get().url("media") + "upload/site2.png";
        record.getAsJsonArray("issues").get(0).getAsJsonObject().addProperty("imgUrl", pictures);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafeSuperviseHistoryActivity.class);
        intent.putExtra("id", StubServer.get().records().add("yingji_records", "id", record).get("id").getAsString());
        SafeSuperviseHistoryActivity inspection = screens.open(SafeSuperviseHistoryActivity.class, intent);
        waitFor(() -> inspection.adapter.getData().size() == 2);
        item(inspection.adapter, 0);
        assertEquals(0, shadowOf(inspection).getNextStartedActivity().getIntExtra("cur_position", -1));
    }

    @Test
    public void theKeyboardsSearchKeyNarrowsTheEnterprises() throws Exception {
        EntListActivity list = enterprises();
        list.etSearch.setText("恒达");
        EditorInfo keyboard = new EditorInfo();
        list.etSearch.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        waitFor(() -> list.entListAdapter.getData().size() == 1);
        assertEquals("恒达建材有限公司", ((YjEnt) list.entListAdapter.getItem(0)).getEntName());
    }

    @Test
    public void aSearchAfterLoadingMoreStartsAgainFromTheFirstPage() throws Exception {
        // Ten more enterprises: thirteen in all, ten a page.
        JsonObject branch = StubServer.get().records().first("yingji_enterprises", "entName", "鲁西仓储物流有限公司").deepCopy();
        branch.remove("id");
        for (int i = 1; i <= 10; i++) {
            branch.addProperty("entName", "鲁西物流分公司" + i);
            StubServer.get().records().add("yingji_enterprises", "id", branch.deepCopy());
        }
        item(((SafeHomeFragment) main.fragmentList.get(0)).infoMenuAdapter, 0);
        EntListActivity list = screens.next(main, EntListActivity.class);
        waitFor(() -> list.entListAdapter.getData().size() == 10);
        list.onLoadMore(list.refreshLayout);
        waitFor(() -> list.entListAdapter.getData().size() == 13);
        list.etSearch.setText("恒达");
        EditorInfo keyboard = new EditorInfo();
        list.etSearch.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        waitFor(() -> list.entListAdapter.getData().size() == 1);
        assertEquals("恒达建材有限公司", ((YjEnt) list.entListAdapter.getItem(0)).getEntName());
    }
}
