/*
 * Connects SafeCheckHomeActivity to the views in its layout and links the llTask row to
 * toMineTask. unbind undoes both steps. The constructor finds each required view under source and
 * casts it to the widget type the field expects. unbind clears every field and the click listener.
 * It can run only once: it nulls target first and throws if target is already null.
 */
package com.rk.android.module_yingji.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.library.ui.view.ScrollViewForGridView;
import com.rk.android.module_yingji.R;

public class SafeCheckHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind has run, which is how a second
   * unbind call is detected.
   */
  public SafeCheckHomeActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  public View llTaskView;

  @UiThread
  public SafeCheckHomeActivity_ViewBinding(SafeCheckHomeActivity target) {
    // The window's decor view is the root for every lookup, so any view in the activity's content
    // can be found. The layout must already be set on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCheckHomeActivity_ViewBinding(final SafeCheckHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing under source or
    // the view has a different type. A layout change therefore fails here at bind time instead of
    // leaving a null field.
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.bannerIV, "field 'bannerIV'", ImageView.class);
    target.menuSGV = Utils.findRequiredViewAsType(source, R.id.menuSGV, "field 'menuSGV'", ScrollViewForGridView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.jalProgress = Utils.findRequiredViewAsType(source, R.id.jalProgress, "field 'jalProgress'", ProgressBar.class);
    target.jalTV = Utils.findRequiredViewAsType(source, R.id.jalTV, "field 'jalTV'", TextView.class);
    target.jaTV = Utils.findRequiredViewAsType(source, R.id.jaTV, "field 'jaTV'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvBjz = Utils.findRequiredViewAsType(source, R.id.tvBjz, "field 'tvBjz'", TextView.class);
    target.tvDff = Utils.findRequiredViewAsType(source, R.id.tvDff, "field 'tvDff'", TextView.class);
    target.tvDrl = Utils.findRequiredViewAsType(source, R.id.tvDrl, "field 'tvDrl'", TextView.class);
    target.tvDsp = Utils.findRequiredViewAsType(source, R.id.tvDsp, "field 'tvDsp'", TextView.class);
    target.tvDpq = Utils.findRequiredViewAsType(source, R.id.tvDpq, "field 'tvDpq'", TextView.class);
    target.tvDcl = Utils.findRequiredViewAsType(source, R.id.tvDcl, "field 'tvDcl'", TextView.class);
    target.tvDja = Utils.findRequiredViewAsType(source, R.id.tvDja, "field 'tvDja'", TextView.class);
    target.tvYja = Utils.findRequiredViewAsType(source, R.id.tvYja, "field 'tvYja'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.llTask, "method 'toMineTask'");
    llTaskView = view;
    // A debouncing listener ignores a repeated tap that arrives before the previous one is
    // handled, so a quick double tap does not call toMineTask twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMineTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCheckHomeActivity target = this.target;
    // Calling unbind a second time is an error, because target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIV = null;
    target.menuSGV = null;
    target.view1 = null;
    target.view2 = null;
    target.jalProgress = null;
    target.jalTV = null;
    target.jaTV = null;
    target.tvCount = null;
    target.tvBjz = null;
    target.tvDff = null;
    target.tvDrl = null;
    target.tvDsp = null;
    target.tvDpq = null;
    target.tvDcl = null;
    target.tvDja = null;
    target.tvYja = null;

    // Removing the listener drops the anonymous listener's reference to target, so this view no
    // longer keeps the activity reachable.
    llTaskView.setOnClickListener(null);
    llTaskView = null;
  }
}
