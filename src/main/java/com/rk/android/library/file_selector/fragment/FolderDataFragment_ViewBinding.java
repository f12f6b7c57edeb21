/*
 * Binds the fragment's refresh layout and recycler view by id from the inflated view, with a type
 * check on each lookup, after the base class binds its own views. unbind nulls both fields and
 * then lets the base class clear its bindings.
 */
package com.rk.android.library.file_selector.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.rk.android.library.R;
import com.rk.android.library.base.CommonBaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FolderDataFragment_ViewBinding extends CommonBaseFragment_ViewBinding {
  public FolderDataFragment target;

  @UiThread
  public FolderDataFragment_ViewBinding(FolderDataFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FolderDataFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
