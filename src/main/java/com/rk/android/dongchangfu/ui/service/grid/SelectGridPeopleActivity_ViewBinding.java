/*
 * Connects SelectGridPeopleActivity to its layout: the title, search box and pull-to-refresh list
 * are looked up by ID into the activity's fields, and the back, confirm and clear controls all
 * send their clicks to BaseOnClick. The lookups throw when an ID is missing or the view has
 * another type, so the layout must keep these IDs. unbind undoes each of these steps.
 */
package com.rk.android.dongchangfu.ui.service.grid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;

public class SelectGridPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws IllegalStateException.
   */
  public SelectGridPeopleActivity target;

  public View rlBackView;

  public View rlOperateTxtView;

  public View searchClearRLView;

  @UiThread
  public SelectGridPeopleActivity_ViewBinding(final SelectGridPeopleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'BaseOnClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BaseOnClick(p0);
      }
    });
    // The confirm control is bound like the other two, so its clicks reach BaseOnClick carrying
    // this view's ID.
    view = Utils.findRequiredView(source, R.id.rlOperateTxt, "method 'BaseOnClick'");
    rlOperateTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BaseOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchClearRL, "method 'BaseOnClick'");
    searchClearRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BaseOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGridPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.searchET = null;
    target.listView = null;

    // Removing the listeners and dropping the view references means neither these views nor this
    // binder still point at the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlOperateTxtView.setOnClickListener(null);
    rlOperateTxtView = null;
    searchClearRLView.setOnClickListener(null);
    searchClearRLView = null;
  }
}
