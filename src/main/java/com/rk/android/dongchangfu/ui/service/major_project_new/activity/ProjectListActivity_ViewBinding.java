/*
 * Binds the project list screen's views into the activity's fields and wires three of them to the
 * activity's click handlers. The constructor looks up each view by id in `source`, checks its type
 * and stores it on `target`. It also keeps its own references to the three clickable views,
 * because `unbind` needs them after the activity's fields are cleared. The constructor must run
 * before the activity touches these fields, and `unbind` may run once; a second call throws.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind`, which sets it to null; null therefore means the
   * bindings are already cleared.
   */
  public ProjectListActivity target;

  /**
   * Kept only so that `unbind` can detach the click listener, since `target.llOpenDrawerLayout` is
   * nulled first.
   */
  public View openDrawerView;

  public View resetView;

  public View sureView;

  @UiThread
  public ProjectListActivity_ViewBinding(final ProjectListActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is absent from `source` or the view has
    // another type; the quoted text names the field in that error message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.llOpenDrawerLayout, "field 'llOpenDrawerLayout' and method 'onViewClicked'");
    target.llOpenDrawerLayout = Utils.castView(view, R.id.llOpenDrawerLayout, "field 'llOpenDrawerLayout'", LinearLayout.class);
    openDrawerView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so quick double taps run `doClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This view calls the no-argument `onViewClicked`, while reset and sure pass the clicked
        // view to the one-argument overload, which can tell them apart by id.
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvProjectLib = Utils.findRequiredViewAsType(source, R.id.rvProjectLib, "field 'rvProjectLib'", RecyclerView.class);
    target.rvProjectField = Utils.findRequiredViewAsType(source, R.id.rvProjectField, "field 'rvProjectField'", RecyclerView.class);
    target.rvProjectArea = Utils.findRequiredViewAsType(source, R.id.rvProjectArea, "field 'rvProjectArea'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListActivity target = this.target;
    // Turns a second `unbind` into an immediate error instead of a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.llOpenDrawerLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rvProjectLib = null;
    target.rvProjectField = null;
    target.rvProjectArea = null;
    target.tvReset = null;
    target.tvSure = null;
    target.edtSearch = null;

    // The views are reached through this binding's own fields because the activity's references
    // were already set to null above.
    openDrawerView.setOnClickListener(null);
    openDrawerView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
