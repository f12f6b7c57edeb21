package com.rk.android.dongchangfu.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.webview.listener.BrowserChromeClient;
import app.webview.listener.BrowserJsBridge;
import app.webview.listener.CordovaJsBridge;
import stubserver.StubServer;
import testsupport.FreshApp;

/** The in-app browsers: opened by their events on a page of the stand-in, with the page's JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class BrowsersTest {
    String page;

    @Before
    public void fresh() throws Exception {
        FreshApp.start();
        page = StubServer.get().url("media") + "pages/browser.html";
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The browser that an event of a screen opens, with the page's url and title. */
    Intent opened(int what, String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        EventBus.getDefault().post(new MessageEvent<>(what, page, title));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page, intent.getStringExtra("browser_url"));
        assertEquals(title, intent.getStringExtra("browser_title"));
        return intent;
    }

    @Test
    public void aPageOpensWithItsBridgeAndGoesBackThroughItsHistory() throws Exception {
        FreshApp.signIn("zhangwei", "gov123");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, opened(100017, "政务公开")).setup().get();
        android.webkit.WebView web = find(browser.webContainer, android.webkit.WebView.class);
        assertEquals(page, web.getUrl());
        assertEquals("政务公开", browser.titleView.getText().toString());

        BrowserJsBridge bridge = (BrowserJsBridge) shadowOf(web).getJavascriptInterface("Android");
        assertEquals("u1001", bridge.getUserId());
        bridge.setAndroidPageTitle("东昌区政务公开");
        assertEquals("东昌区政务公开", browser.titleView.getText().toString());

        // a link of the page followed: the engine keeps both pages in its history
        String notice = StubServer.get().url("media") + "pages/browser-notice.html";
        shadowOf(web).pushEntryToHistory(page);
        shadowOf(web).pushEntryToHistory(notice);
        browser.rlBack.performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        bridge.setBack(true);
        browser.rlBack.performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aPageWithTheBridgeHasNoFileAccess() throws Exception {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, opened(100017, "政务公开")).setup().get();
        android.webkit.WebView web = find(browser.webContainer, android.webkit.WebView.class);
        assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof BrowserJsBridge);
        assertFalse(web.getSettings().getAllowFileAccess());
    }

    @Test
    public void theFileChooserHandsThePickedFileToThePage() throws Exception {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("browser_url", page)).setup().get();
        Uri[][] chosen = new Uri[1][];
        new BrowserChromeClient(browser).onShowFileChooser(null, value -> chosen[0] = value, null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(dialog, browser.getString(R.string.str_file));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(browser).getNextStartedActivityForResult().intent.getAction());
        Uri file = Uri.parse("content://media/external/images/media/7");
        browser.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, chosen[0][0]);
    }

    static void clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
            return;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
    }

    @Test
    public void eachEventOpensItsBrowser() throws Exception {
        assertEquals(BrowserLandActivity.class.getName(), opened(100282, "横屏").getComponent().getClassName());
        assertEquals(NoTitleBrowserActivity.class.getName(), opened(100027, "设备").getComponent().getClassName());
        assertEquals(GovBrowserCordovaActivity_1.class.getName(), opened(100024, "政务服务").getComponent().getClassName());
        assertEquals(GovBrowserCordovaActivity.class.getName(), opened(100018, "政务服务").getComponent().getClassName());
    }

    @Test
    public void aCordovaPageLoadsAndItsScriptClosesIt() throws Exception {
        GovBrowserCordovaActivity cordova = Robolectric.buildActivity(GovBrowserCordovaActivity.class,
                new Intent().putExtra("browser_url", page).putExtra("browser_title", "政务服务")).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) cordova.webView.getView();
        assertEquals(page, web.getUrl());
        assertEquals("政务服务", cordova.titleTV.getText().toString());
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Closing listener = new Closing();
        EventBus.getDefault().register(listener);
        ((CordovaJsBridge) shadowOf(web).getJavascriptInterface("android_task_finish")).doBack();
        assertTrue(listener.closed);
        assertTrue(cordova.isFinishing());
    }

    public static class Closing {
        boolean closed;

        @org.greenrobot.eventbus.Subscribe
        public void on(MessageEvent e) {
            closed |= e.getMsgWhat() == 100241;
        }
    }

    @Test
    public void aDownloadLinkWithNoDotInItsLastSegmentIsFetched() throws Exception {
        FreshApp.signIn("zhangwei", "gov123");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, opened(100017, "政务公开")).setup().get();
        String link = StubServer.get().url("files") + "file/down?dfsId=g1/M01/00/05/CjoGqV7aFMCEJ2lHAAAAAAAAAAA9468046";
        new app.webview.listener.BrowserDownloadListener(browser).onDownloadStart(link, "", "", "application/octet-stream", 0);
        java.io.File doc = new java.io.File(storage.StorageUtils.getStoragePath("/rk_air_dongchangfu/doc"),
                app.nav.AppUtils2.md5Upper(link));
        FreshApp.waitFor(doc::exists);
        assertTrue(doc.exists());
    }

    @Test
    public void aDocumentOfTheNameOfAnEarlierDownloadIsFetchedItself() throws Exception {
        java.util.List<String> served = new java.util.concurrent.CopyOnWriteArrayList<>();
        StubServer.get().route("media", "docs/{dir}/report.pdf", request -> {
            served.add(request.pathParam("dir"));
            return request.pathParam("dir").getBytes("UTF-8");
        });
        FreshApp.signIn("zhangwei", "gov123");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, opened(100017, "政务公开")).setup().get();
        java.io.File dir = new java.io.File(storage.StorageUtils.getStoragePath("/rk_air_dongchangfu/doc"));
        for (String notice : new String[] {"2023", "2024"}) {
            String link = StubServer.get().url("media") + "docs/" + notice + "/report.pdf";
            new app.webview.listener.BrowserDownloadListener(browser).onDownloadStart(link, "", "", "application/pdf", 0);
            FreshApp.waitFor(() -> served.contains(notice) && dir.list().length == served.size());
        }
        assertEquals(java.util.Arrays.asList("2023", "2024"), served);
    }

    @Test
    public void showUrlActivityShowsItsUrlOrNothing() throws Exception {
        ShowUrlActivity shown = Robolectric.buildActivity(ShowUrlActivity.class, new Intent().putExtra("url_key", page)).setup().get();
        assertEquals(page, shown.webView.getUrl());
        ShowUrlActivity none = Robolectric.buildActivity(ShowUrlActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
    }
}
