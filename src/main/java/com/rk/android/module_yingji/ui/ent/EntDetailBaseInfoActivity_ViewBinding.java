/*
 * Looks up every view of the enterprise base-info screen by resource id and stores it in the
 * matching field of EntDetailBaseInfoActivity, then wires three clickable views to the activity's
 * handlers. The constructor must run after the activity's content is set, because each lookup
 * throws when the id is absent or the view has another type. unbind reverses the work: it nulls
 * every field the constructor filled, removes the three click listeners and drops its own
 * reference to the activity, and it may be called only once.
 */
package com.rk.android.module_yingji.ui.ent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release all of these bindings through a
 * single unbind call.
 */
public class EntDetailBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  public EntDetailBaseInfoActivity target;

  /**
   * Kept so unbind can detach the submit button's click listener; the three view fields are used
   * only for that, besides being assigned in the constructor.
   */
  public View viewBtnSubmit;

  public View viewTvEntMap;

  public View viewTvEntRecord;

  @UiThread
  public EntDetailBaseInfoActivity_ViewBinding(EntDetailBaseInfoActivity target) {
    // Searches the whole window from the decor view, so views anywhere in the activity's content
    // are found; calling this before the content view is set makes every required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntDetailBaseInfoActivity_ViewBinding(final EntDetailBaseInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // Each required lookup throws IllegalStateException, naming the field in the quoted text, if
    // the id is missing from source or the view is not of the given class, so a layout change that
    // drops or retypes one of these views fails at binding time rather than later.
    target.llEntDetail = Utils.findRequiredViewAsType(source, R.id.llEntDetail, "field 'llEntDetail'", LinearLayout.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.tvEntName, "field 'tvEntName'", TextView.class);
    target.tvTyshxydm = Utils.findRequiredViewAsType(source, R.id.tvTyshxydm, "field 'tvTyshxydm'", TextView.class);
    target.entQylbTV = Utils.findRequiredViewAsType(source, R.id.entQylbTV, "field 'entQylbTV'", TextView.class);
    target.entJcET = Utils.findRequiredViewAsType(source, R.id.entJcET, "field 'entJcET'", EditText.class);
    target.entAdsET = Utils.findRequiredViewAsType(source, R.id.entAdsET, "field 'entAdsET'", EditText.class);
    target.entJyAdsET = Utils.findRequiredViewAsType(source, R.id.entJyAdsET, "field 'entJyAdsET'", EditText.class);
    target.entGPSTV = Utils.findRequiredViewAsType(source, R.id.entGPSTV, "field 'entGPSTV'", TextView.class);
    target.entJyGPSTV = Utils.findRequiredViewAsType(source, R.id.entJyGPSTV, "field 'entJyGPSTV'", TextView.class);
    target.entMobileET = Utils.findRequiredViewAsType(source, R.id.entMobileET, "field 'entMobileET'", EditText.class);
    target.cardTypeTV = Utils.findRequiredViewAsType(source, R.id.cardTypeTV, "field 'cardTypeTV'", TextView.class);
    target.entFrdbET = Utils.findRequiredViewAsType(source, R.id.entFrdbET, "field 'entFrdbET'", EditText.class);
    target.entFrdbSfzhET = Utils.findRequiredViewAsType(source, R.id.entFrdbSfzhET, "field 'entFrdbSfzhET'", EditText.class);
    target.entFrdbCsnyET = Utils.findRequiredViewAsType(source, R.id.entFrdbCsnyET, "field 'entFrdbCsnyET'", EditText.class);
    target.baRG = Utils.findRequiredViewAsType(source, R.id.baRG, "field 'baRG'", RadioGroup.class);
    target.baRB1 = Utils.findRequiredViewAsType(source, R.id.baRB1, "field 'baRB1'", RadioButton.class);
    target.baRB2 = Utils.findRequiredViewAsType(source, R.id.baRB2, "field 'baRB2'", RadioButton.class);
    target.wzwzRG = Utils.findRequiredViewAsType(source, R.id.wzwzRG, "field 'wzwzRG'", RadioGroup.class);
    target.wzwzRB1 = Utils.findRequiredViewAsType(source, R.id.wzwzRB1, "field 'wzwzRB1'", RadioButton.class);
    target.wzwzRB2 = Utils.findRequiredViewAsType(source, R.id.wzwzRB2, "field 'wzwzRB2'", RadioButton.class);
    target.entScztTV = Utils.findRequiredViewAsType(source, R.id.entScztTV, "field 'entScztTV'", TextView.class);
    target.entZzxsTV = Utils.findRequiredViewAsType(source, R.id.entZzxsTV, "field 'entZzxsTV'", TextView.class);
    target.entZhuceET = Utils.findRequiredViewAsType(source, R.id.entZhuceET, "field 'entZhuceET'", EditText.class);
    target.entTyshxydmET = Utils.findRequiredViewAsType(source, R.id.entTyshxydmET, "field 'entTyshxydmET'", EditText.class);
    target.entCzET = Utils.findRequiredViewAsType(source, R.id.entCzET, "field 'entCzET'", EditText.class);
    target.entZzjgdmET = Utils.findRequiredViewAsType(source, R.id.entZzjgdmET, "field 'entZzjgdmET'", EditText.class);
    target.entClrqTV = Utils.findRequiredViewAsType(source, R.id.entClrqTV, "field 'entClrqTV'", TextView.class);
    target.entTcrqTV = Utils.findRequiredViewAsType(source, R.id.entTcrqTV, "field 'entTcrqTV'", TextView.class);
    target.entStartTimeTV = Utils.findRequiredViewAsType(source, R.id.entStartTimeTV, "field 'entStartTimeTV'", TextView.class);
    target.entEndTimeTV = Utils.findRequiredViewAsType(source, R.id.entEndTimeTV, "field 'entEndTimeTV'", TextView.class);
    target.entZczbET = Utils.findRequiredViewAsType(source, R.id.entZczbET, "field 'entZczbET'", EditText.class);
    target.entZtlxET = Utils.findRequiredViewAsType(source, R.id.entZtlxET, "field 'entZtlxET'", EditText.class);
    target.entJyfwET = Utils.findRequiredViewAsType(source, R.id.entJyfwET, "field 'entJyfwET'", EditText.class);
    target.entGmjjflTV = Utils.findRequiredViewAsType(source, R.id.entGmjjflTV, "field 'entGmjjflTV'", TextView.class);
    target.entHyflTV = Utils.findRequiredViewAsType(source, R.id.entHyflTV, "field 'entHyflTV'", TextView.class);
    target.entXzqhTV = Utils.findRequiredViewAsType(source, R.id.entXzqhTV, "field 'entXzqhTV'", TextView.class);
    target.entLsgxTV = Utils.findRequiredViewAsType(source, R.id.entLsgxTV, "field 'entLsgxTV'", TextView.class);
    target.entZclxTV = Utils.findRequiredViewAsType(source, R.id.entZclxTV, "field 'entZclxTV'", TextView.class);
    target.entQygmTV = Utils.findRequiredViewAsType(source, R.id.entQygmTV, "field 'entQygmTV'", TextView.class);
    target.entGridTV = Utils.findRequiredViewAsType(source, R.id.entGridTV, "field 'entGridTV'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rvFile, "field 'rvFile'", RecyclerView.class);
    target.zhuceNotNullTV = Utils.findRequiredViewAsType(source, R.id.zhuceNotNullTV, "field 'zhuceNotNullTV'", TextView.class);
    target.zzjgdmNotNullTV = Utils.findRequiredViewAsType(source, R.id.zzjgdmNotNullTV, "field 'zzjgdmNotNullTV'", TextView.class);
    target.tyshxydmNotNullTV = Utils.findRequiredViewAsType(source, R.id.tyshxydmNotNullTV, "field 'tyshxydmNotNullTV'", TextView.class);
    target.clrqNotNullTV = Utils.findRequiredViewAsType(source, R.id.clrqNotNullTV, "field 'clrqNotNullTV'", TextView.class);
    target.gmjjflNotNullTV = Utils.findRequiredViewAsType(source, R.id.gmjjflNotNullTV, "field 'gmjjflNotNullTV'", TextView.class);
    // The submit button's lookup error names the handler method instead of a field, since no field
    // on the activity holds this view.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'doRightTv1'");
    viewBtnSubmit = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap calls doRightTv1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRightTv1();
      }
    });
    // The map and record views share onViewClick and pass the clicked view, leaving the activity
    // to tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.tvEntMap, "method 'onViewClick'");
    viewTvEntMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEntRecord, "method 'onViewClick'");
    viewTvEntRecord = view;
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
    // Reading the field into a local lets the null check and the clearing happen before any
    // activity field is touched; a second call finds null and throws.
    EntDetailBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views of a torn-down layout;
    // activity code that still runs afterwards, such as a late callback, sees null and has to
    // check for it.
    target.llEntDetail = null;
    target.tvEntName = null;
    target.tvTyshxydm = null;
    target.entQylbTV = null;
    target.entJcET = null;
    target.entAdsET = null;
    target.entJyAdsET = null;
    target.entGPSTV = null;
    target.entJyGPSTV = null;
    target.entMobileET = null;
    target.cardTypeTV = null;
    target.entFrdbET = null;
    target.entFrdbSfzhET = null;
    target.entFrdbCsnyET = null;
    target.baRG = null;
    target.baRB1 = null;
    target.baRB2 = null;
    target.wzwzRG = null;
    target.wzwzRB1 = null;
    target.wzwzRB2 = null;
    target.entScztTV = null;
    target.entZzxsTV = null;
    target.entZhuceET = null;
    target.entTyshxydmET = null;
    target.entCzET = null;
    target.entZzjgdmET = null;
    target.entClrqTV = null;
    target.entTcrqTV = null;
    target.entStartTimeTV = null;
    target.entEndTimeTV = null;
    target.entZczbET = null;
    target.entZtlxET = null;
    target.entJyfwET = null;
    target.entGmjjflTV = null;
    target.entHyflTV = null;
    target.entXzqhTV = null;
    target.entLsgxTV = null;
    target.entZclxTV = null;
    target.entQygmTV = null;
    target.entGridTV = null;
    target.rvFile = null;
    target.zhuceNotNullTV = null;
    target.zzjgdmNotNullTV = null;
    target.tyshxydmNotNullTV = null;
    target.clrqNotNullTV = null;
    target.gmjjflNotNullTV = null;

    // The anonymous listeners capture the activity, so removing them releases each view's hold on
    // it; the view fields are then cleared as well.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvEntMap.setOnClickListener(null);
    viewTvEntMap = null;
    viewTvEntRecord.setOnClickListener(null);
    viewTvEntRecord = null;
  }
}
