/*
 * Wires ChangeUserActivity to its layout. The constructor looks up the title text and the grid in
 * the source view and stores them on the activity. It also makes the back row call doBack when
 * clicked. unbind reverses all of this, so it must follow the constructor and can run only once.
 */
package com.rk.android.dongchangfu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;

public class ChangeUserActivity_ViewBinding implements Unbinder {
  public ChangeUserActivity target;

  public View rlBackView;

  @UiThread
  public ChangeUserActivity_ViewBinding(final ChangeUserActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'doBack'");
    rlBackView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a fast double tap on back calls doBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gridView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
