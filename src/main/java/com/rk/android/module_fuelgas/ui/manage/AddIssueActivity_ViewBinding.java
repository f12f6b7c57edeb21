/*
 * Binds the add-issue screen's views into public fields of AddIssueActivity and sends clicks on
 * five views to its onViewClick. It uses Butter Knife's required-view lookups, which throw when an
 * id is missing from the layout or a view has the wrong type. Each click goes through a
 * DebouncingOnClickListener, so rapid repeat taps are dropped. unbind undoes the constructor's
 * work: it nulls the activity's fields and detaches the five listeners, and it may be called only
 * once.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;

public class AddIssueActivity_ViewBinding implements Unbinder {
  public AddIssueActivity target;

  /**
   * Views that carry click listeners, held here only so unbind can detach them; tvCheckProject is
   * both a bound field and one of these.
   */
  public View tvCheckProjectClick;
  public View llEntTypeClick;
  public View llCheckEntClick;
  public View llCheckUnitClick;
  public View btnSaveClick;

  @UiThread
  public AddIssueActivity_ViewBinding(AddIssueActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIssueActivity_ViewBinding(final AddIssueActivity target, View source) {
    this.target = target;

    View view;
    target.etQueName = Utils.findRequiredViewAsType(source, R.id.etQueName, "field 'etQueName'", EditText.class);
    target.etSources = Utils.findRequiredViewAsType(source, R.id.etSources, "field 'etSources'", EditText.class);
    target.tvEntType = Utils.findRequiredViewAsType(source, R.id.tvEntType, "field 'tvEntType'", TextView.class);
    target.tvCheckEnt = Utils.findRequiredViewAsType(source, R.id.tvCheckEnt, "field 'tvCheckEnt'", TextView.class);
    target.tvCheckUnit = Utils.findRequiredViewAsType(source, R.id.tvCheckUnit, "field 'tvCheckUnit'", TextView.class);
    // One lookup serves both the field and the click, and the description string names both so a
    // missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.tvCheckProject, "field 'tvCheckProject' and method 'onViewClick'");
    target.tvCheckProject = Utils.castView(view, R.id.tvCheckProject, "field 'tvCheckProject'", TextView.class);
    tvCheckProjectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCheckType = Utils.findRequiredViewAsType(source, R.id.tvCheckType, "field 'tvCheckType'", TextView.class);
    target.tvCheckMethod = Utils.findRequiredViewAsType(source, R.id.tvCheckMethod, "field 'tvCheckMethod'", TextView.class);
    target.tvCheckContent = Utils.findRequiredViewAsType(source, R.id.tvCheckContent, "field 'tvCheckContent'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.etDescribe, "field 'etDescribe'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    // llEntType, llCheckEnt, llCheckUnit and btnSave get no field on the activity, only a
    // listener; all share onViewClick, which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.llEntType, "method 'onViewClick'");
    llEntTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckEnt, "method 'onViewClick'");
    llCheckEntClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckUnit, "method 'onViewClick'");
    llCheckUnitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClick'");
    btnSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIssueActivity target = this.target;
    // A second unbind call hits this check because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind fail fast at the check above.
    this.target = null;

    target.etQueName = null;
    target.etSources = null;
    target.tvEntType = null;
    target.tvCheckEnt = null;
    target.tvCheckUnit = null;
    target.tvCheckProject = null;
    target.tvCheckType = null;
    target.tvCheckMethod = null;
    target.tvCheckContent = null;
    target.etDescribe = null;
    target.rvPhoto = null;

    // The listeners are removed as well as the references, so a click arriving after unbind cannot
    // reach the released activity.
    tvCheckProjectClick.setOnClickListener(null);
    tvCheckProjectClick = null;
    llEntTypeClick.setOnClickListener(null);
    llEntTypeClick = null;
    llCheckEntClick.setOnClickListener(null);
    llCheckEntClick = null;
    llCheckUnitClick.setOnClickListener(null);
    llCheckUnitClick = null;
    btnSaveClick.setOnClickListener(null);
    btnSaveClick = null;
  }
}
