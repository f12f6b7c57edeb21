/*
 * Hosts one Weex page: onCreate reads a JSON object carried as the launch intent's data URI, in
 * the format launch writes, and takes from it the bundle URL, title, toolbar mode and an optional
 * hot-reload socket. It then loads the page and registers it with the shared page stack. Render
 * callbacks from the base class toggle the error panel and dismiss the loading dialog that
 * onBeforeReload shows. Back navigation, from both the hardware key and the toolbar arrow, goes
 * through the page stack. Permission results are rebroadcast locally, and onDestroy closes any
 * hot-reload socket.
 */
package com.eldero.android.weexlib.intent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.eldero.android.expection.LimitExpection;
import com.eldero.android.weexlib.R;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXSoInstallMgrSdk;

import app.util.ToastUtils2;
import config.WeexConfig;
import ws.WebSocketConnection;

import render.WeexInstance;

import hotreload.HotReloadClient;

import util.MiscUtils;

import navigation.PageStackManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPageActivity extends AbsWeexActivity implements WeexInstance.NestedInstanceInterceptor {

    /**
     * Created only when the launch JSON has a non-empty "Ws" entry; otherwise null, which
     * onDestroy checks before closing the socket.
     */
    public HotReloadClient hotReloadClient;
    /**
     * Retry panel: onException shows it, onRenderSuccess hides it, and its refresh listener
     * rebuilds the instance and reloads.
     */
    public LimitExpection expectionView;
    /**
     * Taken from "WeexTitle"; when null, the toolbar shows the render URI instead.
     */
    public String title;
    public TextView titleView;
    /**
     * Set from "WeexHideBar"; stays false if the launch JSON fails to parse.
     */
    public boolean hideBar;

    @Override
    public void onNestedInstanceCreated(WeexInstance instance, NestedContainer container) {
        Log.d("WXPageActivity", "Nested Instance created.");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Calls the page stack instead of super, so the stack decides whether this activity
        // closes.
        PageStackManager.getInstance().goBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpage);

        // container is inherited from the base activity and must be set before loadPage renders
        // into it.
        container = (ViewGroup) findViewById(R.id.container);
        expectionView = findViewById(R.id.expection_limit);
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        ImageView backView = findViewById(R.id.top_back_iv);
        titleView = findViewById(R.id.weex_title);
        // Fresco must be initialized before the page's image views use it, so this runs ahead of
        // loadPage.
        Fresco.initialize(this);
        Uri data = getIntent().getData();
        // Without data, "{}" parses to an empty JSON object, so every opt call below returns its
        // default and the bundle URL later comes from WeexConfig.
        if (data == null) {
            data = Uri.parse("{}");
        }

        if (data != null) {
            try {
                // The whole data URI string is parsed as JSON; a non-JSON URI throws here and
                // leaves uri, title, hideBar and hotReloadClient unset.
                JSONObject object = new JSONObject(data.toString());
                String bundleURL = object.optString("WeexBundle", null);
                String title = object.optString("WeexTitle", null);
                boolean hideBar = object.optBoolean("WeexHideBar", false);
                if (bundleURL != null) {
                    uri = Uri.parse(bundleURL);
                }

                if (title != null) {
                    this.title = title;
                }
                this.hideBar = hideBar;
                String hotReloadSocketUrl = object.optString("Ws", null);
                if (!TextUtils.isEmpty(hotReloadSocketUrl)) {
                    hotReloadClient = new HotReloadClient(hotReloadSocketUrl, new HotReloadListener(this));
                } else {
                    WXLogUtils.w("Weex", "can not get hot reload config");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Falls back to the configured default URL whenever the intent gave no bundle, including
        // after a parse failure.
        if (uri == null) {
            uri = Uri.parse(WeexConfig.getUrl());
        }

        // On an unsupported CPU only a warning toast is shown: nothing is loaded and the page is
        // not added to the stack.
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            ToastUtils2.show("只支持arm架构设备!");
        } else {
            // This reads the field; the local of the same name went out of scope with the try
            // block.
            if (hideBar) {
                toolbar.setVisibility(View.GONE);
                int version = Build.VERSION.SDK_INT;
                MiscUtils.setTransparentStatusBar(this);
                View layoutContainer = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                // When the Boolean under view tag key -123 is true, the content root's top margin
                // is reduced by one status-bar height and the tag is set to false. Because of the
                // reset, the reduction happens once for each time the tag is set to true.
                Object isSetFlag = layoutContainer.getTag(-123);
                boolean value = (isSetFlag != null) && (Boolean) isSetFlag;
                if (value) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutContainer.getLayoutParams();
                    params.setMargins(params.leftMargin, params.topMargin - MiscUtils.getStatusBarHeight(), params.rightMargin, params.bottomMargin);
                    layoutContainer.setTag(-123, false);
                }
                MiscUtils.hideColorView(this);
                MiscUtils.setDarkStatusIcon(this, true);
            } else {
                MiscUtils.setDarkStatusIcon(this, Color.WHITE, true);
            }
            backView.setOnClickListener(view -> PageStackManager.getInstance().goBack());
            // Same rebuild-then-reload order as the hot-reload listener.
            expectionView.setOnRefreshListener(() -> {
                createInstance();
                reloadPage();
            });
            String title = this.title;
            String renderUrl = uri.toString();
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setText(renderUrl);
            }

            // Use the _wx_tpl query parameter as the bundle URL when present
            String url = uri.getScheme();
            if (uri.isHierarchical() && (TextUtils.equals(url, "http") || TextUtils.equals(url, "https"))) {
                String wx_tpl = uri.getQueryParameter("_wx_tpl");
                if (!TextUtils.isEmpty(wx_tpl)) {
                    renderUrl = wx_tpl;
                }
            }
            loadPage(renderUrl);
            // Block screenshots on login and password reset pages
            if (renderUrl.contains("login") || renderUrl.contains("forget")) {
                // The check is a case-sensitive substring test on the final render URL, so a
                // _wx_tpl value containing "login" also blocks screenshots.
                if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0)
                    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                // Every other URL clears the flag if it is set.
                if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) //当前标志位存在
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }

            // This local shadows the uri field. Only the render URL's path is used as this
            // activity's page-stack key, so the query string does not affect it.
            Uri uri = Uri.parse(renderUrl);
            String url2 = uri.getPath();
            PageStackManager.getInstance().addPage(this, url2);
        }
    }

    @Override
    public void onDestroy() {
        MiscUtils.dismissLoadingDialog();
        // The socket is cast to WebSocketConnection and closed with the standard 1001 going-away
        // code before the base class tears down.
        if (hotReloadClient != null) {
            if (hotReloadClient.webSocket != null) {
                try {
                    WebSocketConnection wsConnection = (WebSocketConnection) hotReloadClient.webSocket;
                    wsConnection.close(1001, "GOING_AWAY");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onException(WeexInstance instance, String errCode, String msg) {
        // Shows the retry panel whatever the error code is.
        expectionView.setVisibility(View.VISIBLE);
        MiscUtils.dismissLoadingDialog();
    }

    @Override
    public void onRenderSuccess(WeexInstance instance, int width, int height) {
        expectionView.setVisibility(View.GONE);
        MiscUtils.dismissLoadingDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are re-sent as a local broadcast with action "requestPermission", so components
        // without a reference to this activity can read the code, permissions and grant results.
        Intent localIntent = new Intent("requestPermission");
        localIntent.putExtra("REQUEST_PERMISSION_CODE", requestCode);
        localIntent.putExtra("permissions", permissions);
        localIntent.putExtra("grantResults", grantResults);

        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }

    @Override
    public void onBeforeReload() {
        // The dialog is dismissed by onRenderSuccess, onException or onDestroy.
        MiscUtils.showLoadingDialog(this, "加载中");
    }

    /**
     * Encodes url, title and a false hide-bar flag as JSON in the intent's data URI, the format
     * onCreate parses. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it. On a JSON
     * error nothing is started.
     */
    public static void launch(Context context, String url, String title) {
        Boolean isHideTitleTitle = false;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("WeexBundle", Uri.parse(url).toString());
            jsonObject.put("WeexTitle", title);
            jsonObject.put("WeexHideBar", isHideTitleTitle);
            Intent intent = new Intent(context, WXPageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(jsonObject.toString()));
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
