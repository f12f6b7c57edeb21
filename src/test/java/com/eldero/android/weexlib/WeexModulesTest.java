package com.eldero.android.weexlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eldero.android.complat.widget.qrcode.activity.CaptureActivity;
import com.eldero.android.weexlib.intent.WXPageActivity;
import com.eldero.android.weexlib.intent.WebviewActivity;
import com.google.gson.JsonObject;
import com.taobao.weex.bridge.JSCallback;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.SpUtils;
import stubserver.StubServer;
import testsupport.FreshApp;

/** The modules that AppUtils2.initWeex registers, called by name on a WXPageActivity's page as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
public class WeexModulesTest {
    WXPageActivity page;
    final List<Object> answers = new ArrayList<>();
    final JSCallback record = new JSCallback() {
        @Override
        public void invoke(Object data) {
            answers.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            answers.add(data);
        }
    };

    @Before
    public void openPage() throws Exception {
        FreshApp.start();
        // the topic bus drops the screens of earlier tests, which would each bind the login's user again
        app.verify.RxBus.instance = null;
        // the folder of native libraries that a device gives the app (Fresco's SoLoader reads it)
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lib").getPath();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        page = Robolectric.buildActivity(WXPageActivity.class).setup().get();
    }

    /** Calls module.method(arguments) and waits for its callback's answer ({result, data, message}). */
    @SuppressWarnings("unchecked")
    Map<String, Object> call(String module, String method, String arguments) throws Exception {
        answers.clear();
        page.weexInstance.callModuleMethod(module, method, new JSONArray(arguments), record);
        FreshApp.waitFor(() -> !answers.isEmpty());
        assertTrue(module + "." + method + " answered", !answers.isEmpty());
        return (Map<String, Object>) answers.get(0);
    }

    static android.view.View button(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = button(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static List<JsonObject> records(String table) {
        return StubServer.get().records().where(table, o -> true);
    }

    @Test
    public void storageKeepsItemsAndCryptoRoundTrips() throws Exception {
        call("DHStorage", "setItem", "[\"city\",\"聊城\"]");
        assertEquals("聊城", call("DHStorage", "getItem", "[\"city\"]").get("data"));
        assertTrue(call("DHStorage", "getAllKeys", "[]").get("data").toString().contains("city"));

        String hex = (String) call("crypto", "encrypt", "[{\"key\":\"dcf-key\",\"data\":\"东昌府\"}]").get("data");
        assertEquals("东昌府", call("crypto", "decrypt", "[{\"key\":\"dcf-key\",\"data\":\"" + hex + "\"}]").get("data"));
        Map<String, Object> wrongKey = call("crypto", "decrypt", "[{\"key\":\"other-key\",\"data\":\"" + hex + "\"}]");
        assertEquals(false, wrongKey.get("result"));
        assertEquals("解密失败", wrongKey.get("message"));
    }

    @Test
    public void ssoLoginKeepsTheUserBindsItAndGetsTicketsFromTheSignedGateway() throws Exception {
        // a screen of the app listens for the login, as MainActivity does behind the page
        Robolectric.buildActivity(com.rk.android.dongchangfu.ui.my.AboutActivity.class).setup();
        assertEquals("未登录", call("DHUser", "getUserInfo", "[]").get("message"));

        page.weexInstance.callModuleMethod("jislogin", "loginWithInfo", new JSONArray("[{\"token\":\"sso-token-person-1\",\"usertype\":1}]"), record);
        FreshApp.waitFor(() -> !records("shell_boundusers").isEmpty());
        assertEquals("陈静", records("shell_boundusers").get(0).get("name").getAsString());
        assertEquals("已登录", call("DHUser", "getUserInfo", "[]").get("message"));

        Map<String, Object> ticket = call("DHUser", "getTicket", "[]");
        assertEquals(true, ticket.get("result"));
        assertEquals(records("shell_ssotickets").get(0).get("ticket").getAsString(),
                new org.json.JSONObject(((com.alibaba.fastjson.JSONObject) ticket.get("data")).getString("data")).getString("ticket"));

        assertEquals("注销成功", call("DHUser", "logoutApp", "[]").get("message"));
        assertEquals("未登录", call("DHUser", "getUserInfo", "[]").get("message"));
    }

    @Test
    public void aTokenTheGatewayDoesNotKnowBindsNoUser() throws Exception {
        Robolectric.buildActivity(com.rk.android.dongchangfu.ui.my.AboutActivity.class).setup();
        page.weexInstance.callModuleMethod("jislogin", "loginWithInfo", new JSONArray("[{\"token\":\"no-such-token\",\"usertype\":1}]"), record);
        FreshApp.waitFor(() -> SpUtils.getInstance().getString("userinfo", "").contains("no-such-token"));
        assertTrue(SpUtils.getInstance().getString("userinfo", "").contains("\"data\":\"\""));
        assertTrue(records("shell_boundusers").isEmpty());
    }

    @Test
    public void requestReachesTheStandIn() throws Exception {
        Map<String, Object> answer = call("DHRequest", "request", "[{\"url\":\"" + StubServer.get().url("main")
                + "ws/notice/not/commonNotice!list.action\",\"data\":\"{\\\"type\\\":\\\"1\\\",\\\"releaseType\\\":\\\"3\\\"}\",\"header\":\"{}\",\"type\":\"get\"}]");
        assertEquals(true, answer.get("result"));
        assertEquals(2, ((com.alibaba.fastjson.JSONObject) answer.get("data")).getJSONArray("result").size());
    }

    @Test
    public void dialogsAppsAndPagesOpenAsThePageAsks() throws Exception {
        page.weexInstance.callModuleMethod("DHNotification", "confirm", new JSONArray("[{\"title\":\"提示\",\"message\":\"确定提交吗？\",\"buttonLabels\":[\"确定\",\"取消\"]}]"), record);
        FreshApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        FreshApp.waitFor(() -> !answers.isEmpty());
        assertEquals("{buttonIndex=0, value=null}", ((Map<?, ?>) answers.get(0)).get("data").toString());

        assertEquals("[com.rk.android.dongchangfu]", call("DHLauncher", "checkInstalledApps", "[[\"com.rk.android.dongchangfu\",\"com.example.none\"]]").get("data").toString());
        assertEquals("未安装", call("DHLauncher", "launchApp", "[\"com.example.none\"]").get("message"));

        page.weexInstance.callModuleMethod("DHCommunication", "call", new JSONArray("[{\"phone\":\"13800000001\"}]"));
        assertEquals("tel:13800000001", shadowOf(page).getNextStartedActivity().getDataString());

        call("navigator", "push", "[{\"url\":\"" + StubServer.get().url("media") + "pages/browser.html\",\"title\":\"政务公开\"}]");
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(StubServer.get().url("media") + "pages/browser.html", web.getStringExtra("URL"));
    }

    @Test
    public void locationAndCaptchaAnswerThePage() throws Exception {
        assertEquals("聊城市", ((Map<?, ?>) call("DHLocation", "currentLoaction", "[]").get("data")).get("cityName"));
        assertEquals("1.46km", call("DHLocation", "distance", "[{\"latitude\":36.45,\"longitude\":115.98}]").get("data"));
        assertTrue(((Map<?, ?>) call("captcha", "generateCaptchaWithSize", "[{\"width\":120,\"height\":40}]").get("data")).get("image").toString().length() > 100);
    }

    @Test
    public void aScannedCodeGoesBackToThePage() throws Exception {
        page.weexInstance.callModuleMethod("DHQRScan", "qrScan", new JSONArray(), record);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // CaptureActivity's answer, as the host activity hands it on
        page.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "DCF-2026-0001"));
        assertEquals("DCF-2026-0001", ((Map<?, ?>) answers.get(0)).get("data"));
    }

    @Test
    public void faceCheckIsRefusedAfterTheOrderIsMade() throws Exception {
        Map<String, Object> answer = call("auth", "authWithFace", "[{\"name\":\"陈静\",\"idcard\":\"371502199001011234\"}]");
        assertEquals(false, answer.get("result"));
        assertEquals("系统异常", answer.get("message"));
        assertEquals("陈静", records("shell_certifications").get(0).get("name").getAsString());
        assertEquals("姓名或身份证号为空", call("auth", "authWithFace", "[{\"name\":\"\",\"idcard\":\"\"}]").get("message"));
    }
}
