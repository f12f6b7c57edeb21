/*
 * Binds DateSelectActivity's ten fields to views in the layout and sends clicks on the two date
 * rows to onViewClicked. Each view is looked up as required, so a missing id or wrong type throws
 * during construction. The two clickable rows are also kept in their own fields so unbind can
 * detach their listeners. unbind nulls the activity fields, removes those listeners, and throws if
 * called twice.
 */
package com.rk.android.dongchangfu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.PickerView;

public class DateSelectActivity_ViewBinding implements Unbinder {
  public DateSelectActivity target;

  public View lyStartView;

  public View llEndView;

  @UiThread
  public DateSelectActivity_ViewBinding(final DateSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.ivStart, "field 'ivStart'", ImageView.class);
    // findRequiredView and castView are used here instead of the typed lookup, because the raw
    // view is also needed for the click listener.
    view = Utils.findRequiredView(source, R.id.lyStart, "field 'lyStart' and method 'onViewClicked'");
    target.lyStart = Utils.castView(view, R.id.lyStart, "field 'lyStart'", LinearLayout.class);
    lyStartView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llEnd, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.llEnd, "field 'llEnd'", LinearLayout.class);
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.yearPicker = Utils.findRequiredViewAsType(source, R.id.yearPicker, "field 'yearPicker'", PickerView.class);
    target.monthPicker = Utils.findRequiredViewAsType(source, R.id.monthPicker, "field 'monthPicker'", PickerView.class);
    target.dayPicker = Utils.findRequiredViewAsType(source, R.id.dayPicker, "field 'dayPicker'", PickerView.class);
    target.tvBetween = Utils.findRequiredViewAsType(source, R.id.tvBetween, "field 'tvBetween'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.ivStart = null;
    target.lyStart = null;
    target.tvEndTime = null;
    target.ivEnd = null;
    target.llEnd = null;
    target.yearPicker = null;
    target.monthPicker = null;
    target.dayPicker = null;
    target.tvBetween = null;

    // Listeners are removed through the views stored at bind time, since the activity fields are
    // already null.
    lyStartView.setOnClickListener(null);
    lyStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
  }
}
