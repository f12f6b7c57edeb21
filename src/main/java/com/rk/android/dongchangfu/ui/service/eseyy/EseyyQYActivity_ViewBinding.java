/*
 * Binds and later clears the single @BindView field of EseyyQYActivity for ButterKnife.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class EseyyQYActivity_ViewBinding implements Unbinder {
  public EseyyQYActivity target;

  @UiThread
  public EseyyQYActivity_ViewBinding(EseyyQYActivity target, View source) {
    this.target = target;

    // Throws if the source view has no tvBasicInfo view of type TextView.
    target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tvBasicInfo, "field 'tvBasicInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EseyyQYActivity target = this.target;
    // A second unbind is rejected; nulling the target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasicInfo = null;
  }
}
