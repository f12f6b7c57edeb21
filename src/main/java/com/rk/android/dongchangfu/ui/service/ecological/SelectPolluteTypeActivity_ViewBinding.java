/*
 * Connects SelectPolluteTypeActivity to its layout. The constructor looks up the rlOperateTxt and
 * lvTask views into the activity's fields. It routes clicks on rlBack to back() through a
 * DebouncingOnClickListener, which drops repeated clicks that come too close together. unbind
 * reverses all of this and may run only once.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;

public class SelectPolluteTypeActivity_ViewBinding implements Unbinder {
  public SelectPolluteTypeActivity target;

  public View backView;

  @UiThread
  public SelectPolluteTypeActivity_ViewBinding(final SelectPolluteTypeActivity target, View source) {
    this.target = target;

    View view;
    target.rlOperateTxt = Utils.findRequiredViewAsType(source, R.id.rlOperateTxt, "field 'rlOperateTxt'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lvTask, "field 'listView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPolluteTypeActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOperateTxt = null;
    target.listView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
