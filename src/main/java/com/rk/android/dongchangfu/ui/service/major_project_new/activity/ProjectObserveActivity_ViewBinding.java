/*
 * Binds the `flContent` container of `ProjectObserveActivity` into its field and clears it again
 * on `unbind`. The constructor looks the view up by id in `source` and checks that it is a
 * `FrameLayout`. A second `unbind` throws because `target` is already null.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ProjectObserveActivity_ViewBinding implements Unbinder {
  public ProjectObserveActivity target;

  @UiThread
  public ProjectObserveActivity_ViewBinding(ProjectObserveActivity target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectObserveActivity target = this.target;
    // `target` is null only after a previous `unbind`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
  }
}
