/*
 * Binds the PenLin row and its text view onto ShowZdDetailActivity, and sends debounced clicks on
 * the row to onViewClicked. unbind clears these bindings and the listener.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ShowZdDetailActivity_ViewBinding implements Unbinder {
  public ShowZdDetailActivity target;

  public View llPenLinDetailsView;

  @UiThread
  public ShowZdDetailActivity_ViewBinding(final ShowZdDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout fails here, and the message names the field and
    // method it was wanted for.
    view = Utils.findRequiredView(source, R.id.llPenLinDetails, "field 'llPenLinDetails' and method 'onViewClicked'");
    target.llPenLinDetails = Utils.castView(view, R.id.llPenLinDetails, "field 'llPenLinDetails'", LinearLayout.class);
    llPenLinDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPenLin = Utils.findRequiredViewAsType(source, R.id.tvPenLin, "field 'tvPenLin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowZdDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPenLinDetails = null;
    target.tvPenLin = null;

    llPenLinDetailsView.setOnClickListener(null);
    llPenLinDetailsView = null;
  }
}
