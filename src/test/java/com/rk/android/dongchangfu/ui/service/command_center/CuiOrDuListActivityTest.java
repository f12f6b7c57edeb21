package com.rk.android.dongchangfu.ui.service.command_center;

import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.next;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.rk.android.dongchangfu.entity.CuiOrDu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The urge and supervise history of an event, from the details' menu. */
@RunWith(RobolectricTestRunner.class)
public class CuiOrDuListActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
        testsupport.FreshApp.signIn("zhangwei", "gov123");
    }

    static CuiOrDuListActivity history(String taskId, int menuItem) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommandCenterDetailsActivity.class).putExtra("key_entity", taskId);
        CommandCenterDetailsActivity d = Robolectric.buildActivity(CommandCenterDetailsActivity.class, intent).setup().get();
        d.rlOperate.performClick();
        (menuItem == 0 ? d.cuiBanLayout : d.duBanLayout).performClick();
        CuiOrDuListActivity list = next(d, CuiOrDuListActivity.class);
        waitFor(() -> list.adapter.getData().size() > 0);
        return list;
    }

    @Test
    public void theDetailsMenuOpensTheUrgesOrTheSupervisionsOfTheEvent() throws Exception {
        CuiOrDuListActivity urges = history("cc1002", 0);
        assertEquals("催办列表", urges.tvTitle.getText().toString());
        CuiOrDu urge = urges.adapter.getData().get(0);
        assertEquals(1, urges.adapter.getData().size());
        assertEquals("请今日内清理占道摊点", urge.getSuggest());
        assertEquals("张伟", urge.getUserName());

        CuiOrDuListActivity supervisions = history("cc1005", 1);
        assertEquals("督办列表", supervisions.tvTitle.getText().toString());
        assertEquals("督促物业限时清运", supervisions.adapter.getData().get(0).getSuggest());
    }
}
