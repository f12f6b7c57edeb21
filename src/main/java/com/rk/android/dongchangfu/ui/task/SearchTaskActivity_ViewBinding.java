/*
 * Connects SearchTaskActivity's view fields to the views in its layout and disconnects them again.
 * The constructor looks up each id under source and assigns the typed result into the matching
 * public field of target. It uses ButterKnife's required lookups, which fail when an id is absent
 * or has the wrong type. unbind drops the reference to target and sets each bound field to null,
 * and it may run only once.
 */
package com.rk.android.dongchangfu.ui.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.PickerView;

public class SearchTaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as a second call.
   */
  public SearchTaskActivity target;

  @UiThread
  public SearchTaskActivity_ViewBinding(SearchTaskActivity target, View source) {
    this.target = target;

    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
    target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rlComplete, "field 'rlComplete'", RelativeLayout.class);
    target.startLinear = Utils.findRequiredViewAsType(source, R.id.startLinear, "field 'startLinear'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.endLinear = Utils.findRequiredViewAsType(source, R.id.endLinear, "field 'endLinear'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.yearPicker = Utils.findRequiredViewAsType(source, R.id.yearPicker, "field 'yearPicker'", PickerView.class);
    target.monthPicker = Utils.findRequiredViewAsType(source, R.id.monthPicker, "field 'monthPicker'", PickerView.class);
    target.dayPicker = Utils.findRequiredViewAsType(source, R.id.dayPicker, "field 'dayPicker'", PickerView.class);
    // sView and eView are bound as plain View, since the activity only changes their background
    // colour.
    target.sView = Utils.findRequiredView(source, R.id.sView, "field 'sView'");
    target.eView = Utils.findRequiredView(source, R.id.eView, "field 'eView'");
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind throws instead of nulling the activity's
    // fields again.
    this.target = null;

    // From here on, any use of these fields in the activity, such as updateDays or a click, meets
    // null.
    target.rlCancel = null;
    target.rlComplete = null;
    target.startLinear = null;
    target.tvStartTime = null;
    target.endLinear = null;
    target.tvEndTime = null;
    target.edtTitle = null;
    target.yearPicker = null;
    target.monthPicker = null;
    target.dayPicker = null;
    target.sView = null;
    target.eView = null;
    target.ivDel = null;
  }
}
