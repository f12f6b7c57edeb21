/*
 * Fragment form of the Weex page: the bundle URL comes from the "WeexBundle" argument, falls back
 * to the configured default, and is loaded once the view exists. It has no toolbar, title, hot
 * reload or page-stack registration. Error-panel toggling, the loading dialog and the local
 * permission broadcast match the activity version. onCreate initializes Fresco, onCreateView
 * inflates the layout, and onViewCreated wires the views and starts loading, in that order.
 */
package com.eldero.android.weexlib.intent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.eldero.android.expection.LimitExpection;
import com.eldero.android.weexlib.R;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.utils.WXSoInstallMgrSdk;

import app.util.ToastUtils2;
import config.WeexConfig;

import util.MiscUtils;

import java.util.Objects;

import render.WeexInstance;

public class WXPageFragment extends AbsWeexFragment implements WeexInstance.NestedInstanceInterceptor {

    /**
     * Assigned in onViewCreated before loadPage runs, so the render callbacks below find it set.
     */
    public LimitExpection expectionView;

    @Override
    public void onNestedInstanceCreated(WeexInstance instance, NestedContainer container) {
        Log.d("WXPageActivity", "Nested Instance created.");
    }

    @Override
    public void onBeforeReload() {
        // The dialog is dismissed by onRenderSuccess, onException or onDestroy.
        MiscUtils.showLoadingDialog(getContext(), "加载中");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if the fragment has no context yet. Fresco must be ready before
        // onViewCreated loads the page's images.
        Fresco.initialize(Objects.requireNonNull(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_wxpage, container, false);
    }

    @Override
    public void onDestroy() {
        MiscUtils.dismissLoadingDialog();
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onException(WeexInstance instance, String errCode, String msg) {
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
        Intent localIntent = new Intent("requestPermission");
        localIntent.putExtra("REQUEST_PERMISSION_CODE", requestCode);
        localIntent.putExtra("permissions", permissions);
        localIntent.putExtra("grantResults", grantResults);

        // Uses the hosting activity as context for the same "requestPermission" local broadcast
        // the activity sends.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(localIntent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inherited container is taken from the inflated view before loadPage renders into it.
        container = view.findViewById(R.id.container);
        expectionView = view.findViewById(R.id.expection_limit);
        Bundle args = getArguments();
        String bundleUrl = null;
        if (args != null) {
            // A missing key yields an empty string rather than null; with no arguments bundle,
            // bundleUrl stays null.
            bundleUrl = args.getString("WeexBundle", "");
        }
        if (!MiscUtils.isEmptyOrNull(bundleUrl)) {
            uri = Uri.parse(bundleUrl);
        }
        if (uri == null) {
            // Falls back to the configured default URL when no usable argument was given.
            uri = Uri.parse(WeexConfig.getUrl());
        }
        // On an unsupported CPU only a warning toast is shown and no page is loaded.
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            ToastUtils2.show("只支持arm架构设备!");
        } else {
            expectionView.setOnRefreshListener(() -> {
                createInstance();
                reloadPage();
            });
            String renderUrl = uri.toString();

            // Use the _wx_tpl query parameter as the bundle URL when present
            String url = uri.getScheme();
            if (uri.isHierarchical() && (TextUtils.equals(url, "http") || TextUtils.equals(url, "https"))) {
                String wx_tpl = uri.getQueryParameter("_wx_tpl");
                if (!TextUtils.isEmpty(wx_tpl)) {
                    renderUrl = wx_tpl;
                }
            }
            loadPage(renderUrl);
        }
    }
}
