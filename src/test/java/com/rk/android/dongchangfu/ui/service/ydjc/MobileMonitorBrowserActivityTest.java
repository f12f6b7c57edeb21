package com.rk.android.dongchangfu.ui.service.ydjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nav.UserSession;
import app.webview.monitor.MobileJsInterface;

/** 移动监测: the web app at the menu path, and its page's calls to the bridge "android". */
@RunWith(RobolectricTestRunner.class)
public class MobileMonitorBrowserActivityTest {

    @Test
    public void thePageAtTheMenuPathGetsTheFixAndClosesThroughTheBridge() throws Exception {
        testsupport.FreshApp.start();
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        String path = null;
        for (Menu top : new Gson().fromJson(UserSession.getControl(), Menu[].class)) {
            if ("1".equals(top.getBh())) for (Menu m : top.getList()) if ("107".equals(m.getBh())) path = m.getPath();
        }
        // RenriToFragment.openBrowser(path, "")
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileMonitorBrowserActivity.class)
                .putExtra("browser_title", "").putExtra("browser_url", path);
        MobileMonitorBrowserActivity page = Robolectric.buildActivity(MobileMonitorBrowserActivity.class, intent).setup().get();
        // the X5 view draws through the system's web view inside it
        android.webkit.WebView web = (android.webkit.WebView) page.webView.getView();
        assertEquals("http://127.0.0.1:18765/media/pages/ydjc.html", shadowOf(web).getLastLoadedUrl());

        MobileJsInterface bridge = (MobileJsInterface) shadowOf(web).getJavascriptInterface("android");
        bridge.location();
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:getAddress("));
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.matches("javascript:getAddress\\(\\{\"longitude\":1\\d\\d\\.\\d+,\"latitude\":\\d\\d\\.\\d+}\\)"));

        bridge.goBack();
        assertTrue(page.isFinishing());
    }
}
