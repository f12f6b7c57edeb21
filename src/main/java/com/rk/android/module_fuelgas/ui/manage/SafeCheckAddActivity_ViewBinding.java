/*
 * Connects SafeCheckAddActivity's annotated fields and click handlers to the views under a root
 * view, and undoes this on unbind. The constructor looks up each view by id, and Utils throws when
 * one is missing or of the wrong type. The clickable views are kept in fields so unbind can remove
 * their listeners. Each click passes through DebouncingOnClickListener and then goes to toNext for
 * btnNext, or to onViewClick for the six rows.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;

public class SafeCheckAddActivity_ViewBinding implements Unbinder {
  public SafeCheckAddActivity target;

  /**
   * Each of these fields holds the clickable view bound just before it is stored (this one is
   * btnNext), kept only so unbind can clear its listener.
   */
  public View view2131427400;

  public View view2131427667;

  public View view2131427657;

  public View view2131427658;

  public View view2131427648;

  public View view2131427649;

  public View view2131427650;

  @UiThread
  public SafeCheckAddActivity_ViewBinding(SafeCheckAddActivity target) {
    // Uses the activity window's decor view as the root, so binding must happen after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCheckAddActivity_ViewBinding(final SafeCheckAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view is missing or of another
    // type.
    target.etCheckContent = Utils.findRequiredViewAsType(source, R.id.etCheckContent, "field 'etCheckContent'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvEntType = Utils.findRequiredViewAsType(source, R.id.tvEntType, "field 'tvEntType'", TextView.class);
    target.tvCheckEnt = Utils.findRequiredViewAsType(source, R.id.tvCheckEnt, "field 'tvCheckEnt'", TextView.class);
    target.tvCheckForm = Utils.findRequiredViewAsType(source, R.id.tvCheckForm, "field 'tvCheckForm'", TextView.class);
    target.etCheckPeople = Utils.findRequiredViewAsType(source, R.id.etCheckPeople, "field 'etCheckPeople'", TextView.class);
    // btnNext calls toNext without the view, while the six rows pass the clicked view so
    // onViewClick can branch on its id.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'toNext'");
    view2131427400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClick'");
    view2131427667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndTime, "method 'onViewClick'");
    view2131427657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEntType, "method 'onViewClick'");
    view2131427658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckEnt, "method 'onViewClick'");
    view2131427648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckForm, "method 'onViewClick'");
    view2131427649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckPeople, "method 'onViewClick'");
    view2131427650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCheckAddActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the listeners drops the references to the activity's views and
    // handlers once unbinding is done.
    target.etCheckContent = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvEntType = null;
    target.tvCheckEnt = null;
    target.tvCheckForm = null;
    target.etCheckPeople = null;

    view2131427400.setOnClickListener(null);
    view2131427400 = null;
    view2131427667.setOnClickListener(null);
    view2131427667 = null;
    view2131427657.setOnClickListener(null);
    view2131427657 = null;
    view2131427658.setOnClickListener(null);
    view2131427658 = null;
    view2131427648.setOnClickListener(null);
    view2131427648 = null;
    view2131427649.setOnClickListener(null);
    view2131427649 = null;
    view2131427650.setOnClickListener(null);
    view2131427650 = null;
  }
}
