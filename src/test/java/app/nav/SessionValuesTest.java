package app.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.FreshApp.signIn;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.CommonListDialogEntity;
import com.rk.android.dongchangfu.entity.ecological.ProgressDetails;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.eltalin.EltaLinActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.WisdomBuildActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_DetailsActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_ProgressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.map.handlers.ItemPickerDialog;
import stubserver.StubServer;

/** Values the screens read from the session, kept at sign-in and by the screens under other names. */
@RunWith(RobolectricTestRunner.class)
public class SessionValuesTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    /** A construction event's details as its list opens them (the tab screen's details tab). */
    private static ZJ_DetailsActivity openZjEvent(String eventId) throws InterruptedException {
        TaskDetails event = new TaskDetails();
        event.eventId = eventId;
        Intent intent = new Intent().putExtra("key_entity", event).putExtra("key_entity_1", "1");
        ZJ_DetailsActivity details = Robolectric.buildActivity(ZJ_DetailsActivity.class, intent).setup().get();
        waitFor(() -> details.taskNameText.getText().length() > 0 && !details.taskNameText.getText().toString().equals("tvTaskName"));
        return details;
    }

    private static List<String> progressTitles() throws InterruptedException {
        ZJ_ProgressActivity progress = Robolectric.buildActivity(ZJ_ProgressActivity.class).setup().get();
        waitFor(() -> progress.adapter.progressList != null && !progress.adapter.progressList.isEmpty());
        List<String> titles = new ArrayList<>();
        if (progress.adapter.progressList != null) for (ProgressDetails p : progress.adapter.progressList) titles.add(p.getNodeDesc());
        return titles;
    }

    @Test
    public void progressOfAConstructionEventFollowsItsFlowOrElseItsTaskFlow() throws Exception {
        signIn("zhangwei", "gov123");
        Robolectric.buildActivity(WisdomBuildActivity.class).setup();
        openZjEvent("zj101");
        // the construction flow of zj101, newest node first
        List<String> titles = progressTitles();
        assertEquals(2, titles.size());
        assertEquals("事件分发", titles.get(0));
        assertEquals("事件上报", titles.get(1));

        // zj102 has no construction flow ("-1"): its task flow
        openZjEvent("zj102");
        titles = progressTitles();
        assertEquals(1, titles.size());
        assertEquals("事件上报", titles.get(0));
    }

    @Test
    public void constructionEventsComeFromTheConstructionBackEndOnlyInsideItsModule() throws Exception {
        signIn("zhangwei", "gov123");
        ActivityController<WisdomBuildActivity> module = Robolectric.buildActivity(WisdomBuildActivity.class).setup();
        ZJ_DetailsActivity details = openZjEvent("zj101");
        assertEquals("东昌路工地扬尘超标", details.taskNameText.getText().toString());
        assertEquals("事件发生原因:", details.tvCauseTitle.getText().toString());

        // after leaving 智慧住建 the same screen asks the environment back end, which holds no such event
        module.pause().stop().destroy();
        TaskDetails event = new TaskDetails();
        event.eventId = "zj101";
        ZJ_DetailsActivity other = Robolectric.buildActivity(ZJ_DetailsActivity.class,
                new Intent().putExtra("key_entity", event).putExtra("key_entity_1", "1")).setup().get();
        waitFor(() -> false);
        assertNotEquals("东昌路工地扬尘超标", other.taskNameText.getText().toString());
    }

    @Test
    public void theHeadOfDispatchPicksAmongThePeopleOfTheUnitsTheUserDispatchesTo() throws Exception {
        signIn("zhangwei", "gov123");
        Robolectric.buildActivity(WisdomBuildActivity.class).setup();
        ZJ_DetailsActivity details = openZjEvent("zj101");
        // the dispatch sign of the head of dispatch (message 100301) has the units loaded
        details.handler.sendMessage(Message.obtain(details.handler, 100301, "WJFZR_HB"));
        waitFor(() -> details.responsibleList.size() == 3);
        assertEquals(2, details.unitList.size());
        assertEquals("古楼街道办事处", details.unitList.get(0).getUnitName());

        details.responsibleText.performClick();
        ItemPickerDialog picker = (ItemPickerDialog) ShadowDialog.getLatestDialog();
        List<String> names = new ArrayList<>();
        for (CommonListDialogEntity e : picker.entities) names.add(e.getName());
        assertEquals("[张晓, 周伟, 孙丽]", names.toString());
    }

    @Test
    public void theEpidemicEventCentreOpensAnOaSessionWithTheSignedInAccount() throws Exception {
        signIn("zhangwei", "gov123");
        EltaLinActivity eltalin = Robolectric.buildActivity(EltaLinActivity.class).setup().get();
        eltalin.mTabLayout.getTabAt(2).select();
        waitFor(() -> !StubServer.get().records().where("sessions", "loginNm", "zhangwei").isEmpty());
        assertFalse(StubServer.get().records().where("sessions", "loginNm", "zhangwei").isEmpty());
        assertNotEquals("获取TOKEN失败", ShadowToast.getTextOfLatestToast());
    }
}
