/*
 * Connects MediaStoreActivity's annotated fields to views in the inflated layout and routes
 * confirm clicks to onViewClick; unbind undoes this. The required lookups throw if an id is
 * missing or has the wrong view type, so a mismatched layout fails at bind time.
 */
package com.rk.android.library.file_selector.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.library.R;
import com.rk.android.library.base.CommonBaseActivity_ViewBinding;

public class MediaStoreActivity_ViewBinding extends CommonBaseActivity_ViewBinding {
  public MediaStoreActivity target;

  public View viewBtnConfirm;

  @UiThread
  public MediaStoreActivity_ViewBinding(final MediaStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tlFile = Utils.findRequiredViewAsType(source, R.id.tlFile, "field 'tlFile'", TabLayout.class);
    target.vpFile = Utils.findRequiredViewAsType(source, R.id.vpFile, "field 'vpFile'", ViewPager.class);
    target.selectNumTV = Utils.findRequiredViewAsType(source, R.id.selectNumTV, "field 'selectNumTV'", TextView.class);
    target.selectFileSizeTV = Utils.findRequiredViewAsType(source, R.id.selectFileSizeTV, "field 'selectFileSizeTV'", TextView.class);
    // The confirm view is kept in viewBtnConfirm so that unbind can detach its click listener
    // later.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // DebouncingOnClickListener drops clicks that follow too soon after one it has just passed on,
    // so a fast double tap triggers onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MediaStoreActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlFile = null;
    target.vpFile = null;
    target.selectNumTV = null;
    target.selectFileSizeTV = null;
    target.btnConfirm = null;

    // Detaching the listener drops its reference back to the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    super.unbind();
  }
}
