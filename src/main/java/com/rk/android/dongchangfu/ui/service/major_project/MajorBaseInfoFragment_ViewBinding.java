/*
 * Binds MajorBaseInfoFragment's scroll view, overview text and list to views by id, and unbind
 * clears them. It throws on a missing or mistyped view and on a second unbind. The cleared
 * nestedScro is why the fragment's delayed scroll checks for null.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class MajorBaseInfoFragment_ViewBinding implements Unbinder {
  public MajorBaseInfoFragment target;

  @UiThread
  public MajorBaseInfoFragment_ViewBinding(MajorBaseInfoFragment target, View source) {
    this.target = target;

    target.nestedScro = Utils.findRequiredViewAsType(source, R.id.nestedScro, "field 'nestedScro'", NestedScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorBaseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScro = null;
    target.tvContent = null;
    target.recyclerView = null;
  }
}
