package com.rk.android.dongchangfu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 政务大厅 (started by nothing in the app): its entries open the hall's pages; the personal ones need a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ZwdtActivityTest {

    private static void tap(AdapterView<?> menu, int position) {
        menu.performItemClick(menu.getChildAt(position), position, position);
    }

    @Test
    public void theHallsEntriesOpenItsPagesAndThePersonalOnesWaitForASignIn() throws Exception {
        testsupport.FreshApp.start();
        ZwdtActivity hall = Robolectric.buildActivity(ZwdtActivity.class).setup().get();
        assertEquals(3, hall.menuSGV1.getAdapter().getCount());

        tap(hall.menuSGV1, 1);
        Intent phones = HomeScreens.browser(hall);
        assertEquals("窗口电话", phones.getStringExtra("browser_title"));
        assertTrue(HomeScreens.page(phones.getStringExtra("browser_url")).contains("不动产登记窗口 0635-0000102"));

        tap(hall.menuSGV2, 7);
        assertTrue(HomeScreens.page(HomeScreens.browser(hall).getStringExtra("browser_url")).contains("<h1>好差评</h1>"));

        tap(hall.menuSGV2, 1);
        assertNull(shadowOf(hall).getNextStartedActivity());
    }
}
