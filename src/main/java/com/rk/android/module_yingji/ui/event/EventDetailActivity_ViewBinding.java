/*
 * Looks up views of EventDetailActivity's layout by id, stores them in the activity's fields, and
 * attaches click handling to eight of them; unbind later undoes both. The constructor runs once on
 * the UI thread and fills 27 target fields. The eight clickable views (tvConfirm, tvRefuse, the
 * four tvRectify views, btnSubmit and btnNoPass) each get a DebouncingOnClickListener that
 * forwards to target.onViewClick, and each is also kept in this object's own view fields. unbind
 * relies on those kept references to detach the listeners after the activity's fields have been
 * nulled, and it may be called only once.
 */
package com.rk.android.module_yingji.ui.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that the
   * bindings were already cleared.
   */
  public EventDetailActivity target;

  /**
   * This and the seven fields below hold the clickable views apart from the activity, so unbind
   * can still remove their listeners after it has nulled the matching target fields.
   */
  public View viewTvConfirm;

  public View viewTvRefuse;

  public View viewTvRectifyUnit;

  public View viewTvRectifyPeople;

  public View viewTvRectifyMode;

  public View viewTvRectifyTime;

  public View viewBtnSubmit;

  public View viewBtnNoPass;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or every
   * required lookup below fails.
   */
  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    // Reused temporary for each view that needs a field, a stored reference and a listener; it is
    // overwritten at the start of each such group.
    View view;
    target.tvCheckPeople = Utils.findRequiredViewAsType(source, R.id.tvCheckPeople, "field 'tvCheckPeople'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tvCheckTime, "field 'tvCheckTime'", TextView.class);
    target.tvNewestStatus = Utils.findRequiredViewAsType(source, R.id.tvNewestStatus, "field 'tvNewestStatus'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.tvCheckContent = Utils.findRequiredViewAsType(source, R.id.tvCheckContent, "field 'tvCheckContent'", TextView.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tvCheckResult, "field 'tvCheckResult'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rvFile, "field 'rvFile'", RecyclerView.class);
    target.tvHiddenEnt = Utils.findRequiredViewAsType(source, R.id.tvHiddenEnt, "field 'tvHiddenEnt'", TextView.class);
    target.tvHiddenDescribe = Utils.findRequiredViewAsType(source, R.id.tvHiddenDescribe, "field 'tvHiddenDescribe'", TextView.class);
    target.tvHiddenClassify = Utils.findRequiredViewAsType(source, R.id.tvHiddenClassify, "field 'tvHiddenClassify'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    target.tvEventStatus = Utils.findRequiredViewAsType(source, R.id.tvEventStatus, "field 'tvEventStatus'", TextView.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
    // Found untyped first and cast separately because the same object must also be stored in
    // viewTvConfirm and given a listener; the description names both the field and onViewClick for
    // the lookup error.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself, so a double tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onViewClick with the clicked view, so the activity has
        // to tell them apart by the view's id.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefuse, "field 'tvRefuse' and method 'onViewClick'");
    target.tvRefuse = Utils.castView(view, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    viewTvRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Bound as a field only; it gets no listener and no stored reference, so unbind just nulls it.
    target.llRectifyContent = Utils.findRequiredViewAsType(source, R.id.llRectifyContent, "field 'llRectifyContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRectifyUnit, "field 'tvRectifyUnit' and method 'onViewClick'");
    target.tvRectifyUnit = Utils.castView(view, R.id.tvRectifyUnit, "field 'tvRectifyUnit'", TextView.class);
    viewTvRectifyUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRectifyPeople, "field 'tvRectifyPeople' and method 'onViewClick'");
    target.tvRectifyPeople = Utils.castView(view, R.id.tvRectifyPeople, "field 'tvRectifyPeople'", TextView.class);
    viewTvRectifyPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRectifyMode, "field 'tvRectifyMode' and method 'onViewClick'");
    target.tvRectifyMode = Utils.castView(view, R.id.tvRectifyMode, "field 'tvRectifyMode'", TextView.class);
    viewTvRectifyMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRectifyTime, "field 'tvRectifyTime' and method 'onViewClick'");
    target.tvRectifyTime = Utils.castView(view, R.id.tvRectifyTime, "field 'tvRectifyTime'", TextView.class);
    viewTvRectifyTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvDescribeTitle = Utils.findRequiredViewAsType(source, R.id.tvDescribeTitle, "field 'tvDescribeTitle'", TextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rvAttachment, "field 'rvAttachment'", RecyclerView.class);
    // Bound as a plain View without a type check, unlike the other fields.
    target.viewSpace = Utils.findRequiredView(source, R.id.viewSpace, "field 'viewSpace'");
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.llHandleContent = Utils.findRequiredViewAsType(source, R.id.llHandleContent, "field 'llHandleContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoPass, "field 'btnNoPass' and method 'onViewClick'");
    target.btnNoPass = Utils.castView(view, R.id.btnNoPass, "field 'btnNoPass'", Button.class);
    viewBtnNoPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even a failure later in this method leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulling the activity's fields stops it from keeping the view tree reachable after unbinding.
    target.tvCheckPeople = null;
    target.tvCheckTime = null;
    target.tvNewestStatus = null;
    target.tvSource = null;
    target.tvCheckContent = null;
    target.tvCheckResult = null;
    target.rvFile = null;
    target.tvHiddenEnt = null;
    target.tvHiddenDescribe = null;
    target.tvHiddenClassify = null;
    target.rvRecord = null;
    target.tvEventStatus = null;
    target.llOperate = null;
    target.tvConfirm = null;
    target.tvRefuse = null;
    target.llRectifyContent = null;
    target.tvRectifyUnit = null;
    target.tvRectifyPeople = null;
    target.tvRectifyMode = null;
    target.tvRectifyTime = null;
    target.tvDescribeTitle = null;
    target.rvAttachment = null;
    target.viewSpace = null;
    target.etInput = null;
    target.llHandleContent = null;
    target.btnSubmit = null;
    target.btnNoPass = null;

    // Listeners are removed through the stored views because the target fields are already null at
    // this point; each stored view is then dropped as well.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvRefuse.setOnClickListener(null);
    viewTvRefuse = null;
    viewTvRectifyUnit.setOnClickListener(null);
    viewTvRectifyUnit = null;
    viewTvRectifyPeople.setOnClickListener(null);
    viewTvRectifyPeople = null;
    viewTvRectifyMode.setOnClickListener(null);
    viewTvRectifyMode = null;
    viewTvRectifyTime.setOnClickListener(null);
    viewTvRectifyTime = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnNoPass.setOnClickListener(null);
    viewBtnNoPass = null;
  }
}
