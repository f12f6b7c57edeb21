/*
 * Binds rlBack, titleTV and webview on a GovBrowserCordovaActivity from a root view, and clears
 * them on unbind. Each lookup fails if its id is missing or holds a different view type. unbind
 * works once, and a second call throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class GovBrowserCordovaActivity_ViewBinding implements Unbinder {
    public GovBrowserCordovaActivity target;

    @UiThread
    public GovBrowserCordovaActivity_ViewBinding(GovBrowserCordovaActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleTV'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GovBrowserCordovaActivity target = this.target;
        // Clearing target first means any later unbind fails here instead of touching the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.titleTV = null;
        target.webview = null;
    }
}
