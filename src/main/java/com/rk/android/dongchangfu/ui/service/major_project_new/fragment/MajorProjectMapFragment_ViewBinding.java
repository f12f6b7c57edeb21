/*
 * Binds the map fragment's map view, search box, result container and result list from its
 * inflated layout into the fragment's fields, and nulls those fields on unbind. The constructor
 * needs the inflated view holding all four ids. Unbind may run only once, because it clears target
 * first and a second call finds it null and throws.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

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

public class MajorProjectMapFragment_ViewBinding implements Unbinder {
  public MajorProjectMapFragment target;

  @UiThread
  public MajorProjectMapFragment_ViewBinding(MajorProjectMapFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is of another
    // type, so a layout change shows up at bind time.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.llSearchResult, "field 'llSearchResult'", LinearLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorProjectMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is gone.
    target.mapView = null;
    target.edtSearch = null;
    target.llSearchResult = null;
    target.rvSearchResult = null;
  }
}
