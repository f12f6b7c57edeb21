/*
 * Attaches the `webView` and `loading` views from the inflated layout to BrowserLawActivity's
 * fields, failing if either id is missing, and clears both fields on `unbind`.
 */
package com.rk.android.module_yingji.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.library.ui.view.X5WebView;
import com.rk.android.module_yingji.R;

import ezy.ui.layout.LoadingLayout;

public class BrowserLawActivity_ViewBinding implements Unbinder {
  public BrowserLawActivity target;

  @UiThread
  public BrowserLawActivity_ViewBinding(BrowserLawActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserLawActivity_ViewBinding(BrowserLawActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserLawActivity target = this.target;
    // A second `unbind` throws, because `target` is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loading = null;
  }
}
