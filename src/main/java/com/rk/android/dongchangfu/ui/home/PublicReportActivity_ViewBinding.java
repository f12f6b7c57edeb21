/*
 * Binds the activity's layout views into its fields and routes clicks on etAddress and llAddress
 * to doAddressClick; unbind undoes both. The constructor must run after the layout is inflated,
 * since every lookup is required.
 */
package com.rk.android.dongchangfu.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;

/**
 * Keeps the activity and the two click-target views so unbind can detach their listeners.
 */
public class PublicReportActivity_ViewBinding implements Unbinder {
  private PublicReportActivity target;

  private View etAddressView;
  private View llAddressView;

  @UiThread
  public PublicReportActivity_ViewBinding(final PublicReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has a different type; the quoted text
    // names the field in that error.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.btn_report = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btn_report'", Button.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.edt_describe, "field 'etDescribe'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // etAddress is both a field and a click target, so the view is fetched once, cast to TextView
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'doAddressClick'");
    target.etAddress = Utils.castView(view, R.id.etAddress, "field 'etAddress'", TextView.class);
    etAddressView = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks in quick succession, so one tap
    // calls doAddressClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddressClick(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    // llAddress has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'doAddressClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddressClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicReportActivity target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.gridview = null;
    target.btn_report = null;
    target.etDescribe = null;
    target.etPhone = null;
    target.tvTime = null;
    target.tv_address = null;
    target.etAddress = null;
    target.etReason = null;

    // Removing the listeners drops their references to the activity.
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
