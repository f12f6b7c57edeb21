/*
 * Base fragment that hosts a Weex page. It keeps one WeexInstance built on the hosting activity,
 * forwards each lifecycle, activity-result and permission callback it overrides to that instance,
 * and shows the rendered root view in a container the subclass sets. Rendering goes through
 * loadPage or reloadPage with a fixed option set. A local broadcast receiver, registered in
 * onCreate and removed in onDestroy, lets two actions rebuild the instance and render the page
 * again.
 */
package com.eldero.android.weexlib.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;

import app.verify.ServerConfig;

import com.taobao.weex.common.WXRenderStrategy;

import config.Preconditions;

import java.util.HashMap;
import java.util.Map;

import render.RenderListener;
import render.WeexInstance;

import util.MiscUtils;

public abstract class AbsWeexFragment extends Fragment implements RenderListener {
    /**
     * The subclass must set this before rendering. renderPage throws when it is null, and
     * onViewCreated puts the rendered view here.
     */
    public ViewGroup     container;
    public WeexInstance  weexInstance;
    public String        url;
    public Uri           uri;

    public ReloadListener  reloadListener;
    public RefreshListener  refreshListener;

    /**
     * If a subclass assigns its own receiver before super.onCreate, registerReceiver3 uses it;
     * otherwise DefaultBroadcastReceiver is created.
     */
    public BroadcastReceiver receiver;
    /**
     * Sent as the page name on every render through getPageName. Subclasses can change the field
     * or override the getter.
     */
    public String pageName = "AbsWeexActivity";

    public interface RefreshListener {
        void onRefresh();
    }

    public interface ReloadListener {
        void onReload();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the instance first lets its onCreate be forwarded. The other forwards skip a
        // null instance.
        createInstance();
        weexInstance.onCreate();
        registerReceiver3(receiver, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (weexInstance != null) {
            weexInstance.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (weexInstance != null) {
            weexInstance.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (weexInstance != null) {
            weexInstance.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (weexInstance != null) {
            weexInstance.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (weexInstance != null) {
            weexInstance.onDestroy();
        }
        unregisterReceivers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The instance handles the result before the fragment's own super handling runs.
        if (weexInstance != null) {
            weexInstance.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (weexInstance != null) {
            weexInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void registerReceiver3(BroadcastReceiver instanceReceiver, IntentFilter filter) {
        // A null argument selects DefaultBroadcastReceiver. It is stored so unregisterReceivers
        // can remove the same object.
        receiver = instanceReceiver != null ? instanceReceiver : new DefaultBroadcastReceiver();

        if (filter == null) {
            filter = new IntentFilter();
        }
        // These actions are added even to a caller's filter, which is changed in place.
        filter.addAction("DEBUG_INSTANCE_REFRESH");
        filter.addAction("js_framework_reload");

        // Uses getActivity(), so registering and unregistering need the fragment to be attached;
        // it still is during onCreate and onDestroy.
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
                .registerReceiver(receiver, filter);

        // Defaults are set only when no listener exists. Each one rebuilds the instance and
        // renders the current url, so a url should already be set.
        if (reloadListener == null) {
            setReloadListener(() -> {
                createInstance();
                reloadPage();
            });
        }
        if (refreshListener == null) {
            setRefreshListener(() -> {
                createInstance();
                reloadPage();
            });
        }
    }

    public void unregisterReceivers() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
                    .unregisterReceiver(receiver);
            receiver = null;
        }
        // After clearing, a later registerReceiver3 installs the default listeners again.
        setReloadListener((ReloadListener) null);
        setRefreshListener((RefreshListener) null);
    }

    public void setUrl(String url2) {
        url = url2;
    }

    public void renderUrl(String url) {
        renderPage(url, null);
    }

    public void renderPage(String url, final String jsonInitData) {
        // Throws a RuntimeException when no container is set, before any work is done.
        Preconditions.throwIfNull(container, new RuntimeException("Can't render page, container is null"));
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl",url);

        // The status bar height is scaled by scaleTo750. The remaining entries are the server base
        // urls, two fixed policy page addresses and app identifiers from ServerConfig.
        options.put("statusBarHeight", MiscUtils.scaleTo750(MiscUtils.getStatusBarHeight()));
        options.put("offlineUrl", ServerConfig.baseUrl);
        options.put("INTERFACE_GATEWAY", ServerConfig.ssoBaseUrl);

        options.put("URL_SERVICE_AGGREMENT","http://app.example/privacy/yhfwxy.html");
        options.put("URL_SERVICE_POLICENCY","http://app.example/privacy/yhyszc.html");
        //appid
        options.put("APP_MARK",ServerConfig.appId);
        //密钥
        options.put("APP_WORD",ServerConfig.appSecret);

        weexInstance.render(getPageName(), url, options, jsonInitData, WXRenderStrategy.APPEND_ASYNC);
    }

    public void createInstance() {
        // Any earlier instance is destroyed first, so only one stays alive. The new one is built
        // on the hosting activity while host points at this fragment.
        destroyInstance();
        weexInstance = new WeexInstance(getActivity());
        weexInstance.host = this;
    }

    public void destroyInstance() {
        if (weexInstance != null) {
            // The back-reference is cleared before destroy so the discarded instance no longer
            // refers to this fragment.
            weexInstance.host = null;
            weexInstance.destroy();
            weexInstance = null;
        }
    }

    public void onBeforeReload() {

    }

    public void onAfterReload() {

    }

    public String getPageName() {
        return pageName;
    }

    public void loadPage(String url) {
        setUrl(url);
        reloadPage();
    }

    public void reloadPage() {
        // The empty hooks let subclasses act right before and after renderUrl. The stored url is
        // rendered even when it is null.
        onBeforeReload();
        renderUrl(url);
        onAfterReload();
    }

    public void setReloadListener(ReloadListener listener) {
        reloadListener = listener;
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void onViewCreated(WeexInstance instance, View view) {
        // Swaps the container's content for the new root view. Without a container the view is
        // dropped.
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WeexInstance instance, int width, int height) {

    }

    @Override
    public void onRefreshSuccess(WeexInstance instance, int width, int height) {

    }

    @Override
    public void onException(WeexInstance instance, String errCode, String msg) {

    }

    public class DefaultBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action reaches its own listener. The defaults recreate the instance and
            // re-render, and a null listener makes the broadcast do nothing.
            if ("DEBUG_INSTANCE_REFRESH".equals(intent.getAction())) {
                //refresh instance
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            } else if ("js_framework_reload".equals(intent.getAction())) {
                //reload js framework and refresh
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        }
    }
}
