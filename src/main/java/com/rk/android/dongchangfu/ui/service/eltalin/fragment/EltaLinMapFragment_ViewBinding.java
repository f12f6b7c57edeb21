/*
 * Looks up the map fragment's map view, search box, result container and result list in an
 * inflated layout and stores them on the fragment, then clears those fields again on unbind.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rk.android.dongchangfu.R;

public class EltaLinMapFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null here marks the binding as already released.
   */
  public EltaLinMapFragment fragment;

  @UiThread
  public EltaLinMapFragment_ViewBinding(EltaLinMapFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout mismatch fails at bind time.
    fragment.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    fragment.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    fragment.llSearchResult = Utils.findRequiredViewAsType(source, R.id.llSearchResult, "field 'llSearchResult'", LinearLayout.class);
    fragment.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EltaLinMapFragment fragment = this.fragment;
    // Clearing this.fragment before nulling the views makes a second unbind call throw.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mapView = null;
    fragment.edtSearch = null;
    fragment.llSearchResult = null;
    fragment.rvSearchResult = null;
  }
}
