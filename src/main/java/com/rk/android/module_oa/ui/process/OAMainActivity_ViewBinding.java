/*
 * Connects OAMainActivity to its layout. It looks up the pager and four tab text views under a
 * root view and stores them in the activity's fields. It gives those four views and ivTab3
 * debouncing click listeners that all forward to onViewClick. Every clicked view is also kept in a
 * field of this class, so unbind can detach the listeners later. unbind clears the activity's
 * fields and may run only once; a second call throws IllegalStateException.
 */
package com.rk.android.module_oa.ui.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.module_oa.R;

public class OAMainActivity_ViewBinding implements Unbinder {
  public OAMainActivity target;

  public View tvTab1Click;
  public View tvTab2Click;
  public View tvTab4Click;
  public View tvTab5Click;
  public View ivTab3Click;

  @UiThread
  public OAMainActivity_ViewBinding(OAMainActivity target) {
    // The window's decor view is the root, so the layout must already be set when this runs, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OAMainActivity_ViewBinding(final OAMainActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, so a layout change that drops
    // a view fails at bind time, not on first use.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFreeScroll.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvTab1, "field 'tvTab1' and method 'onViewClick'");
    target.tvTab1 = Utils.castView(view, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    tvTab1Click = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTab2, "field 'tvTab2' and method 'onViewClick'");
    target.tvTab2 = Utils.castView(view, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    tvTab2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTab4, "field 'tvTab4' and method 'onViewClick'");
    target.tvTab4 = Utils.castView(view, R.id.tvTab4, "field 'tvTab4'", TextView.class);
    tvTab4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTab5, "field 'tvTab5' and method 'onViewClick'");
    target.tvTab5 = Utils.castView(view, R.id.tvTab5, "field 'tvTab5'", TextView.class);
    tvTab5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // ivTab3 is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ivTab3, "method 'onViewClick'");
    ivTab3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OAMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the null check above and throws.
    this.target = null;

    target.viewPager = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab4 = null;
    target.tvTab5 = null;

    // The listeners are removed so the views no longer hold anonymous classes that point back at
    // the activity.
    tvTab1Click.setOnClickListener(null);
    tvTab1Click = null;
    tvTab2Click.setOnClickListener(null);
    tvTab2Click = null;
    tvTab4Click.setOnClickListener(null);
    tvTab4Click = null;
    tvTab5Click.setOnClickListener(null);
    tvTab5Click = null;
    ivTab3Click.setOnClickListener(null);
    ivTab3Click = null;
  }
}
