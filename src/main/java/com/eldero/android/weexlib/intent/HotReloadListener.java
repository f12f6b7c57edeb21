/*
 * Bridges hot-reload client events to the owning page activity: each event shows a short toast,
 * builds a fresh instance, then reloads the current page or loads the pushed bundle URL.
 */
package com.eldero.android.weexlib.intent;

import android.widget.Toast;

import hotreload.HotReloadClient;

public class HotReloadListener implements HotReloadClient.Listener {
    private final WXPageActivity activity;

    public HotReloadListener(WXPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        Toast.makeText(activity, "Hot reload", Toast.LENGTH_SHORT).show();
        activity.createInstance();
        activity.reloadPage();
    }

    @Override
    public void onRender(String bundleUrl) {
        Toast.makeText(activity, "Render: " + bundleUrl, Toast.LENGTH_SHORT).show();
        activity.createInstance();
        activity.loadPage(bundleUrl);
    }
}
