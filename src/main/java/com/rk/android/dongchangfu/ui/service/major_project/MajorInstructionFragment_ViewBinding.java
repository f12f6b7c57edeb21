/*
 * Looks up the fragment's list and refresh layout by id and stores them in its fields; unbind
 * clears them and throws if it is called twice.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MajorInstructionFragment_ViewBinding implements Unbinder {
  public MajorInstructionFragment fragment;

  @UiThread
  public MajorInstructionFragment_ViewBinding(MajorInstructionFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so a
    // layout without these ids fails at binding time.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorInstructionFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a repeated unbind fails fast with
    // IllegalStateException.
    fragment = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
