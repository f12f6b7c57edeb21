/*
 * Wires the views of SuperviseReportActivity to its public fields and clears them again. The
 * constructor looks up each view by id in the given source view, and unbind nulls every field.
 * Unbinding twice throws.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;

public class SuperviseReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second call is detected.
   */
  public SuperviseReportActivity target;

  /**
   * findRequiredViewAsType takes a description of the field, for use in its error when a view is
   * missing or of the wrong class.
   */
  @UiThread
  public SuperviseReportActivity_ViewBinding(SuperviseReportActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tvSpecial, "field 'tvSpecial'", TextView.class);
    target.tvEnt = Utils.findRequiredViewAsType(source, R.id.tvEnt, "field 'tvEnt'", TextView.class);
    target.etEventTitle = Utils.findRequiredViewAsType(source, R.id.etEventTitle, "field 'etEventTitle'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.btn_report = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btn_report'", Button.class);
  }

  /**
   * Clears the target reference before nulling the view fields, so a second call throws
   * IllegalStateException instead of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    SuperviseReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvSpecial = null;
    target.tvEnt = null;
    target.etEventTitle = null;
    target.tvLocation = null;
    target.etRemark = null;
    target.gridview = null;
    target.btn_report = null;
  }
}
