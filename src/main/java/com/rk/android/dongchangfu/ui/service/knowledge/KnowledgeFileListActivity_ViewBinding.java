/*
 * Connects KnowledgeFileListActivity's annotated view fields to the views in its layout and
 * releases them again. The constructor looks up each id in the source view and assigns it to the
 * matching field, with a type check; it fails at once if a view is missing or has the wrong type.
 * unbind nulls the same fields, so it may run only once per binding.
 */
package com.rk.android.dongchangfu.ui.service.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeFileListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; it also marks whether the binding has already
   * been cleared.
   */
  public KnowledgeFileListActivity target;

  @UiThread
  public KnowledgeFileListActivity_ViewBinding(KnowledgeFileListActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the id is absent from the layout
    // or the view's type does not match.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeFileListActivity target = this.target;
    // A second unbind is rejected instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from keeping views after it is unbound.
    target.llBack = null;
    target.etSearch = null;
    target.llSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
