/*
 * Connects TaskDetailsActivity's view fields to the views in its layout and routes two of them to
 * baseOnClick. The one-argument constructor uses the window's decor view as the search root, and
 * each required lookup fails if the id is missing or the view has the wrong type. The
 * handling-type row and the submit button get debouncing click listeners, and both views are kept
 * so unbind can detach those listeners. unbind nulls every bound field and may run only once.
 */
package com.rk.android.module_fuelgas.ui.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.ui.view.ContentItemView;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  public TaskDetailsActivity target;

  public View llHandleTypeView;

  public View btnSubmitView;

  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View view) {
    this.target = target;

    target.rcyFileInfo = Utils.findRequiredViewAsType(view, R.id.rcyFileInfo, "field 'rcyFileInfo'", RecyclerView.class);
    target.rcyFile = Utils.findRequiredViewAsType(view, R.id.rcyFile, "field 'rcyFile'", RecyclerView.class);
    target.itemTaskCode = Utils.findRequiredViewAsType(view, R.id.itemTaskCode, "field 'itemTaskCode'", ContentItemView.class);
    target.itemTaskName = Utils.findRequiredViewAsType(view, R.id.itemTaskName, "field 'itemTaskName'", ContentItemView.class);
    target.itemSTime = Utils.findRequiredViewAsType(view, R.id.itemSTime, "field 'itemSTime'", ContentItemView.class);
    target.itemETime = Utils.findRequiredViewAsType(view, R.id.itemETime, "field 'itemETime'", ContentItemView.class);
    target.itemTaskContent = Utils.findRequiredViewAsType(view, R.id.itemTaskContent, "field 'itemTaskContent'", ContentItemView.class);
    target.edtRemark = Utils.findRequiredViewAsType(view, R.id.edtRemark, "field 'edtRemark'", EditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(view, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // One view serves as both the field and the click source, so it is looked up once and then
    // cast.
    View clickView = Utils.findRequiredView(view, R.id.llHandleType, "field 'llHandleType' and method 'baseOnClick'");
    target.llHandleType = Utils.castView(clickView, R.id.llHandleType, "field 'llHandleType'", LinearLayout.class);
    llHandleTypeView = clickView;
    // Forwards the click to baseOnClick, which switches on the view id to tell the row from the
    // submit button.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseOnClick(p0);
      }
    });
    target.ivArrow1 = Utils.findRequiredViewAsType(view, R.id.ivArrow1, "field 'ivArrow1'", ImageView.class);
    target.tvHandle = Utils.findRequiredViewAsType(view, R.id.tvHandle, "field 'tvHandle'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.btnSubmit, "field 'btnSubmit' and method 'baseOnClick'");
    target.btnSubmit = Utils.castView(clickView, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseOnClick(p0);
      }
    });
    target.tvFileDesc = Utils.findRequiredViewAsType(view, R.id.tvFileDesc, "field 'tvFileDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyFileInfo = null;
    target.rcyFile = null;
    target.itemTaskCode = null;
    target.itemTaskName = null;
    target.itemSTime = null;
    target.itemETime = null;
    target.itemTaskContent = null;
    target.edtRemark = null;
    target.tvRemark = null;
    target.llHandleType = null;
    target.ivArrow1 = null;
    target.tvHandle = null;
    target.btnSubmit = null;
    target.tvFileDesc = null;

    // The listeners are removed so these views no longer hold a reference to the activity.
    llHandleTypeView.setOnClickListener(null);
    llHandleTypeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
