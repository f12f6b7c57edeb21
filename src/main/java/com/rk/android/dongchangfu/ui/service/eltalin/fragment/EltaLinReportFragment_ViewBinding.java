/*
 * Finds the report fragment's RecyclerView in the inflated layout, assigns it to the fragment, and
 * nulls it again on unbind.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class EltaLinReportFragment_ViewBinding implements Unbinder {
  public EltaLinReportFragment fragment;

  @UiThread
  public EltaLinReportFragment_ViewBinding(EltaLinReportFragment fragment, View source) {
    this.fragment = fragment;

    // Throws if R.id.recyclerView is absent or not a RecyclerView.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EltaLinReportFragment fragment = this.fragment;
    // A second unbind throws because the fragment reference was already cleared.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerView = null;
  }
}
