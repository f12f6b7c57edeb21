package com.rk.android.dongchangfu.ui.service;

import static com.rk.android.dongchangfu.ui.home.HomeScreens.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PersonalServiceContent;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.home.HomeScreens;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The 服务 tab of individual and enterprise accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceTabsTest {
    private MainActivity main;

    @Before
    public void fresh() throws Exception {
        testsupport.FreshApp.start();
    }

    private static List<String> names(List<PersonalServiceContent> tiles) {
        List<String> names = new ArrayList<>();
        for (PersonalServiceContent t : tiles) names.add(t.getName());
        return names;
    }

    @Test
    public void anIndividualSeesTheSecurityAndHousingGroups() throws Exception {
        testsupport.FreshApp.signIn("lina", "person123", R.id.llGr);
        main = HomeScreens.startMain();
        PersonalServiceFragment tab = HomeScreens.tab(main, PersonalServiceFragment.class);
        assertEquals(Arrays.asList("社保卡", "基本信息", "医疗保险", "养老保险", "生育保险", "失业保险", "工伤保险"), names(tab.contentAdapter.getData()));

        HomeScreens.row(tab.ryMenu, 1).findViewById(R.id.llMenu).performClick();
        testsupport.FreshApp.waitFor(() -> tab.contentAdapter.getData().size() == 3);
        assertEquals("住房", tab.tvType.getText().toString());
        assertEquals(Arrays.asList("住房公积金", "基本信息", "贷款信息"), names(tab.contentAdapter.getData()));
        shadowOf(main).clearNextStartedActivities();
        clickRow(tab.ryContent, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anEnterpriseOpensItsOwnFileItsSafetyCheckAndGasSupervision() throws Exception {
        testsupport.FreshApp.signIn("hengda", "ent123", R.id.llQy);
        main = HomeScreens.startMain();
        EntServiceFragment tab = HomeScreens.tab(main, EntServiceFragment.class);
        shadowOf(main).clearNextStartedActivities();

        clickRow(tab.ryContent, 0);
        testsupport.FreshApp.waitFor(() -> tab.ent != null);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals("com.rk.android.module_yingji.ui.ent.EntDetailBaseInfoActivity", info.getComponent().getClassName());
        assertEquals("恒达建材有限公司", ((YjEnt) info.getSerializableExtra("key_entity")).getEntName());
        assertTrue(SPUtils.getInstance().getString("ent").contains("YJ0001"));

        clickRow(tab.ryContent, 1);
        assertEquals("com.rk.android.module_yingji.ui.newui.SafeMainActivity", HomeScreens.started(main));
        clickRow(tab.ryContent, 2);
        assertEquals("com.rk.android.module_fuelgas.ui.FuelMainActivity", HomeScreens.started(main));
        assertTrue(FuelPreferenceSetting.getAuthReport());
    }
}
