package com.rk.android.dongchangfu.ui.service.zhsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.module_fuelgas.FuelGasTest;
import com.rk.android.module_yingji.YingJiScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.StubServer;

/** 智慧社区 (service tile 102): the menu's page in the X5 view, the device position and a scanned ID card handed to it. */
@RunWith(RobolectricTestRunner.class)
public class WisdomCommunityTest {
    private YingJiScreens screens;

    @Before
    public void start() throws Exception {
        screens = new YingJiScreens();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    private static String page(WisdomCommunityActivity community) {
        android.view.View v = community.webContainer;
        while (!(v instanceof WebView)) v = ((android.view.ViewGroup) v).getChildAt(0);
        return shadowOf((WebView) v).getLastLoadedUrl();
    }

    /** The page asks for an ID card; the photo of this name is picked and recognised. */
    private static void scan(WisdomCommunityActivity community, String photo) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), photo);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        community.new Bridge().scanIdCard();
        testsupport.FreshApp.waitFor(() -> shadowOf(community).peekNextStartedActivityForResult() != null);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(file.getPath()));
        shadowOf(community).receiveResult(shadowOf(community).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    @Test
    public void thePageGetsThePositionAndTheRecognisedCardAndAnUnreadablePhotoIsToldSo() throws Exception {
        WisdomCommunityActivity community = FuelGasTest.tile(screens, "zhangwei", "gov123", "102", WisdomCommunityActivity.class);
        assertEquals("智慧社区", community.tvTitle.getText().toString());
        assertEquals(StubServer.get().url("media") + "pages/zhsq.html", page(community));

        community.new Bridge().getLocation();
        testsupport.FreshApp.waitFor(() -> page(community).startsWith("javascript:uploadLocation("));
        assertTrue(page(community), page(community).matches("javascript:uploadLocation\\(\\{\"lat\":\"36\\.\\d+\",\"lng\":\"115\\.\\d+\"\\}\\)"));

        scan(community, "photo1.png");
        testsupport.FreshApp.waitFor(() -> page(community).startsWith("javascript:getUser("));
        assertTrue(page(community), page(community).startsWith("javascript:getUser({\"name\":\"王秀兰\",\"idno\":\"371502196508120024\""));
        assertFalse("the photo is released", new File(community.scanCardPath).exists());

        scan(community, "photo3.png");
        testsupport.FreshApp.waitFor(() -> "未识别到身份证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未识别到身份证", ShadowToast.getTextOfLatestToast());
        assertTrue(page(community).startsWith("javascript:getUser({\"name\":\"王秀兰\""));
    }
}
