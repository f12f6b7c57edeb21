/*
 * ButterKnife binding for CommonBaseFragment: the constructor looks up each optional view by id in
 * the source view and stores it in the fragment's field, leaving null where the id is missing.
 * unbind clears those fields and forgets the fragment.
 */
package com.rk.android.library.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.library.R;

public class CommonBaseFragment_ViewBinding implements Unbinder {
  public CommonBaseFragment target;

  @UiThread
  public CommonBaseFragment_ViewBinding(CommonBaseFragment target, View source) {
    this.target = target;

    // The optional lookup returns null for a missing id, but a view of the wrong type fails the
    // cast.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlBack = Utils.findOptionalViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.ivBack = Utils.findOptionalViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // A plain View needs no type check, so a direct lookup is enough.
    target.barView = source.findViewById(R.id.barView);
    target.toolbarLL = Utils.findOptionalViewAsType(source, R.id.toolbarLL, "field 'toolbarLL'", LinearLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBaseFragment target = this.target;
    // A second unbind on the same binding throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlBack = null;
    target.ivBack = null;
    target.barView = null;
    target.toolbarLL = null;
    target.tvTitle = null;
  }
}
