/*
 * Connects the rectify-detail screen's layout to its activity. The constructor looks up each
 * required view under a source view and stores it in the matching activity field. It also attaches
 * a debounced click listener to eight views, and every listener forwards to the activity's single
 * onViewClick handler. Those eight views are kept in this object's own fields so that unbind can
 * detach their listeners later. unbind may run only once: it clears the activity's view fields,
 * then removes each stored listener.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;

/**
 * Holds the bound activity and the clickable views from construction until unbind; a null target
 * marks the bindings as already released.
 */
public class RectifyDetailActivity_ViewBinding implements Unbinder {
  public RectifyDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener; the activity receives the same view, cast
   * to RadioButton, in its own field.
   */
  public View rbApprovalResultView;

  public View llRectifyPeopleView;

  public View btnSubmitView;

  public View btnBackView;

  /**
   * This view and the next three are bound only for clicks, since the activity has no field for
   * them, so these references are the only way unbind can reach their listeners.
   */
  public View rbRectifyTaskFormView;

  public View rbRectifyItemView;

  public View rbYesView;

  public View rbNoView;

  @UiThread
  public RectifyDetailActivity_ViewBinding(RectifyDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectifyDetailActivity_ViewBinding(final RectifyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with the quoted description if the id is absent or
    // the view has another type. A layout that drops or retypes one of these ids therefore breaks
    // the screen when the bindings are made, not at a later use.
    target.rgRectify = Utils.findRequiredViewAsType(source, R.id.rgRectify, "field 'rgRectify'", RadioGroup.class);
    // Fetched untyped first so that one instance can be cast for the activity field and also be
    // stored here for its listener.
    view = Utils.findRequiredView(source, R.id.rbApprovalResult, "field 'rbApprovalResult' and method 'onViewClick'");
    target.rbApprovalResult = Utils.castView(view, R.id.rbApprovalResult, "field 'rbApprovalResult'", RadioButton.class);
    rbApprovalResultView = view;
    // The debouncing listener drops clicks that follow each other too quickly, so a double tap
    // reaches onViewClick once. All eight listeners call that same method, which must tell the
    // views apart by the v it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llRectifyTaskForm = Utils.findRequiredViewAsType(source, R.id.llRectifyTaskForm, "field 'llRectifyTaskForm'", LinearLayout.class);
    target.tvRectifyCode = Utils.findRequiredViewAsType(source, R.id.tvRectifyCode, "field 'tvRectifyCode'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rvFile, "field 'rvFile'", RecyclerView.class);
    target.llRectifyItem = Utils.findRequiredViewAsType(source, R.id.llRectifyItem, "field 'llRectifyItem'", LinearLayout.class);
    target.tvCheckForm = Utils.findRequiredViewAsType(source, R.id.tvCheckForm, "field 'tvCheckForm'", TextView.class);
    target.tvCheckUnit = Utils.findRequiredViewAsType(source, R.id.tvCheckUnit, "field 'tvCheckUnit'", TextView.class);
    target.tvCheckProject = Utils.findRequiredViewAsType(source, R.id.tvCheckProject, "field 'tvCheckProject'", TextView.class);
    target.tvCheckContent = Utils.findRequiredViewAsType(source, R.id.tvCheckContent, "field 'tvCheckContent'", TextView.class);
    target.tvProblemDescribe = Utils.findRequiredViewAsType(source, R.id.tvProblemDescribe, "field 'tvProblemDescribe'", TextView.class);
    target.llApprovalResult = Utils.findRequiredViewAsType(source, R.id.llApprovalResult, "field 'llApprovalResult'", LinearLayout.class);
    target.tvRectifyResult = Utils.findRequiredViewAsType(source, R.id.tvRectifyResult, "field 'tvRectifyResult'", TextView.class);
    target.tvApprovalOpinion = Utils.findRequiredViewAsType(source, R.id.tvApprovalOpinion, "field 'tvApprovalOpinion'", TextView.class);
    target.tvApprovalPeople = Utils.findRequiredViewAsType(source, R.id.tvApprovalPeople, "field 'tvApprovalPeople'", TextView.class);
    target.tvApprovalTime = Utils.findRequiredViewAsType(source, R.id.tvApprovalTime, "field 'tvApprovalTime'", TextView.class);
    target.llHandle = Utils.findRequiredViewAsType(source, R.id.llHandle, "field 'llHandle'", LinearLayout.class);
    target.rvRectifyBefore = Utils.findRequiredViewAsType(source, R.id.rvRectifyBefore, "field 'rvRectifyBefore'", RecyclerView.class);
    // A layout row, not a button, is made clickable here; the activity receives it as a
    // LinearLayout and handles its taps in onViewClick.
    view = Utils.findRequiredView(source, R.id.llRectifyPeople, "field 'llRectifyPeople' and method 'onViewClick'");
    target.llRectifyPeople = Utils.castView(view, R.id.llRectifyPeople, "field 'llRectifyPeople'", LinearLayout.class);
    llRectifyPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvRectifyPeople = Utils.findRequiredViewAsType(source, R.id.tvRectifyPeople, "field 'tvRectifyPeople'", TextView.class);
    target.etRectifyDescribe = Utils.findRequiredViewAsType(source, R.id.etRectifyDescribe, "field 'etRectifyDescribe'", EditText.class);
    target.llRectifyContent = Utils.findRequiredViewAsType(source, R.id.llRectifyContent, "field 'llRectifyContent'", LinearLayout.class);
    target.rvRectifyAfter = Utils.findRequiredViewAsType(source, R.id.rvRectifyAfter, "field 'rvRectifyAfter'", RecyclerView.class);
    target.llApproval = Utils.findRequiredViewAsType(source, R.id.llApproval, "field 'llApproval'", LinearLayout.class);
    target.etApprovalDescribe = Utils.findRequiredViewAsType(source, R.id.etApprovalDescribe, "field 'etApprovalDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Only the listener is attached here and no activity field is set, because this id is bound
    // for its click method alone.
    view = Utils.findRequiredView(source, R.id.rbRectifyTaskForm, "method 'onViewClick'");
    rbRectifyTaskFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbRectifyItem, "method 'onViewClick'");
    rbRectifyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbYes, "method 'onViewClick'");
    rbYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbNo, "method 'onViewClick'");
    rbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: the activity's view fields are nulled first, then each stored view
   * loses its listener and this object's reference to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    RectifyDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing, so double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call fails the null check above.
    this.target = null;

    target.rgRectify = null;
    target.rbApprovalResult = null;
    target.llRectifyTaskForm = null;
    target.tvRectifyCode = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvContent = null;
    target.rvFile = null;
    target.llRectifyItem = null;
    target.tvCheckForm = null;
    target.tvCheckUnit = null;
    target.tvCheckProject = null;
    target.tvCheckContent = null;
    target.tvProblemDescribe = null;
    target.llApprovalResult = null;
    target.tvRectifyResult = null;
    target.tvApprovalOpinion = null;
    target.tvApprovalPeople = null;
    target.tvApprovalTime = null;
    target.llHandle = null;
    target.rvRectifyBefore = null;
    target.llRectifyPeople = null;
    target.tvRectifyPeople = null;
    target.etRectifyDescribe = null;
    target.llRectifyContent = null;
    target.rvRectifyAfter = null;
    target.llApproval = null;
    target.etApprovalDescribe = null;
    target.btnSubmit = null;
    target.btnBack = null;

    // Removing each listener drops the anonymous listener's hold on the activity, which the views
    // would otherwise keep alive.
    rbApprovalResultView.setOnClickListener(null);
    rbApprovalResultView = null;
    llRectifyPeopleView.setOnClickListener(null);
    llRectifyPeopleView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rbRectifyTaskFormView.setOnClickListener(null);
    rbRectifyTaskFormView = null;
    rbRectifyItemView.setOnClickListener(null);
    rbRectifyItemView = null;
    rbYesView.setOnClickListener(null);
    rbYesView = null;
    rbNoView.setOnClickListener(null);
    rbNoView = null;
  }
}
