/*
 * Binds an EntInspectionListActivity to its layout. The constructor looks up five views by id and
 * stores them in the activity's fields. It then attaches debounced click listeners to the back,
 * left and right views, and all three forward to the activity's onClick. unbind reverses this: it
 * clears the activity's view fields, detaches the three listeners and drops every held reference,
 * and it may run only once per binding.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;

public class EntInspectionListActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  public EntInspectionListActivity target;

  /**
   * Kept only so that unbind can remove the listener attached to this view; leftView and rightView
   * below serve the same purpose.
   */
  public View backView;

  public View leftView;

  public View rightView;

  @UiThread
  public EntInspectionListActivity_ViewBinding(final EntInspectionListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has a different type,
    // so a layout mismatch shows up at bind time instead of as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.dateRL = Utils.findRequiredViewAsType(source, R.id.dateRL, "field 'dateRL'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lvTask, "field 'listView'", PullToRefreshListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
    // handled, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share the activity's single onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftIV, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightIV, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntInspectionListActivity target = this.target;
    // Guards against a second call, which would otherwise reach view references that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.dateRL = null;
    target.listView = null;
    target.tvEmpty = null;
    target.dateTV = null;

    backView.setOnClickListener(null);
    backView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
