/*
 * Binds the title, search bar and list of GridLevelActivity and sends back-button clicks to its
 * onClick. unbind clears those fields and detaches the click listener. The constructor throws if
 * any of the four ids is missing from the layout.
 */
package com.rk.android.dongchangfu.ui.service.grid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;

public class GridLevelActivity_ViewBinding implements Unbinder {
  public GridLevelActivity target;

  public View rlBackView;

  @UiThread
  public GridLevelActivity_ViewBinding(final GridLevelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.searchLL = Utils.findRequiredViewAsType(source, R.id.searchLL, "field 'searchLL'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    // Kept only so unbind can remove the click listener set below.
    rlBackView = view;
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
    GridLevelActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.searchLL = null;
    target.listView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
