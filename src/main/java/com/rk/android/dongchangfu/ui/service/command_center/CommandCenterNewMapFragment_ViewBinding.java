/*
 * Connects the map fragment's view fields to views in its inflated layout and clears them again.
 * The constructor looks up each view by ID and expected type and assigns it to the matching field,
 * eighteen in all. unbind sets those same fields and its own target reference to null. Because
 * unbind clears the target, it can run only once per binding.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rk.android.dongchangfu.R;

public class CommandCenterNewMapFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null; unbind checks it to detect a second call.
   */
  public CommandCenterNewMapFragment target;

  @UiThread
  public CommandCenterNewMapFragment_ViewBinding(CommandCenterNewMapFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, and the quoted field name is used in that error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.rbPaiFa = Utils.findRequiredViewAsType(source, R.id.rbPaiFa, "field 'rbPaiFa'", RadioButton.class);
    target.rbDuBan = Utils.findRequiredViewAsType(source, R.id.rbDuBan, "field 'rbDuBan'", RadioButton.class);
    target.rbDaiYue = Utils.findRequiredViewAsType(source, R.id.rbDaiYue, "field 'rbDaiYue'", RadioButton.class);
    target.rbCuiBan = Utils.findRequiredViewAsType(source, R.id.rbCuiBan, "field 'rbCuiBan'", RadioButton.class);
    target.rgEvent = Utils.findRequiredViewAsType(source, R.id.rgEvent, "field 'rgEvent'", RadioGroup.class);
    target.rbHB = Utils.findRequiredViewAsType(source, R.id.rbHB, "field 'rbHB'", RadioButton.class);
    target.rbCG = Utils.findRequiredViewAsType(source, R.id.rbCG, "field 'rbCG'", RadioButton.class);
    target.rbQT = Utils.findRequiredViewAsType(source, R.id.rbQT, "field 'rbQT'", RadioButton.class);
    target.rbWJ = Utils.findRequiredViewAsType(source, R.id.rbWJ, "field 'rbWJ'", RadioButton.class);
    target.rbGG = Utils.findRequiredViewAsType(source, R.id.rbGG, "field 'rbGG'", RadioButton.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.ivJian, "field 'ivJian'", ImageView.class);
    target.ivJia = Utils.findRequiredViewAsType(source, R.id.ivJia, "field 'ivJia'", ImageView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommandCenterNewMapFragment target = this.target;
    // A second call fails here, and the target reference is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this mapView is null, which the fragment's null checks in onPause, onResume and
    // onDestroy allow for.
    target.mapView = null;
    target.mDrawerLayout = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.rgType = null;
    target.rbPaiFa = null;
    target.rbDuBan = null;
    target.rbDaiYue = null;
    target.rbCuiBan = null;
    target.rgEvent = null;
    target.rbHB = null;
    target.rbCG = null;
    target.rbQT = null;
    target.rbWJ = null;
    target.rbGG = null;
    target.ivJian = null;
    target.ivJia = null;
    target.tvPage = null;
  }
}
