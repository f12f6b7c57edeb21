/*
 * Binds the report screen's views from an inflated layout into fields of an EntReportActivity and
 * routes clicks on seven of those views to its onViewClicked(View). The constructor looks up each
 * view by resource id, casts it, stores it on the activity and, for clickable ones, keeps its own
 * reference and attaches a debouncing click listener. unbind() reverses this once: it clears the
 * activity's fields, detaches every listener and drops the stored views. Calling unbind() a second
 * time throws.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;

public class EntReportActivity_ViewBinding implements Unbinder {
	public EntReportActivity target;

	/**
	 * Views that got a click listener are kept here so unbind() can detach them even after the
	 * activity's own fields are cleared.
	 */
	public View viewRlBack;
	public View viewTvEventSource;
	public View viewTvPolluteType;
	public View viewTvGrid;
	public View viewTvSource;
	public View viewBtnReport;
	/**
	 * rlOperateTxt has no matching field on the activity, so this is the only reference to it.
	 */
	public View viewRlOperateTxt;

	@UiThread
	public EntReportActivity_ViewBinding(EntReportActivity target, View source) {
		// A non-null target marks the binding as active; unbind() relies on this to detect a
		// repeated call.
		this.target = target;

		View view;
		// findRequiredView fails with an error naming this description if the layout lacks the id,
		// so a missing view surfaces at bind time rather than as a later null.
		view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
		target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
		viewRlBack = view;
		// The anonymous listener captures the constructor's target parameter, so the activity
		// stays reachable from the view until unbind() removes the listener. The debouncing base
		// class drops repeated clicks that arrive in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Views without click handling use the combined lookup-and-cast helper and are not stored
		// on this binding.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tvEventSource, "field 'tvEventSource' and method 'onViewClicked'");
		target.tvEventSource = Utils.castView(view, R.id.tvEventSource, "field 'tvEventSource'", TextView.class);
		viewTvEventSource = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPolluteType, "field 'tvPolluteType' and method 'onViewClicked'");
		target.tvPolluteType = Utils.castView(view, R.id.tvPolluteType, "field 'tvPolluteType'", TextView.class);
		viewTvPolluteType = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tvGrid, "field 'tvGrid' and method 'onViewClicked'");
		target.tvGrid = Utils.castView(view, R.id.tvGrid, "field 'tvGrid'", TextView.class);
		viewTvGrid = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tvSource, "field 'tvSource' and method 'onViewClicked'");
		target.tvSource = Utils.castView(view, R.id.tvSource, "field 'tvSource'", TextView.class);
		viewTvSource = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llwry = Utils.findRequiredViewAsType(source, R.id.llwry, "field 'llwry'", LinearLayout.class);
		target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", EditText.class);
		target.gvFile = Utils.findRequiredViewAsType(source, R.id.gvFile, "field 'gvFile'", NoScrollGridView.class);
		target.edtSuggest = Utils.findRequiredViewAsType(source, R.id.edtSuggest, "field 'edtSuggest'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btnReport, "field 'btnReport' and method 'onViewClicked'");
		target.btnReport = Utils.castView(view, R.id.btnReport, "field 'btnReport'", Button.class);
		viewBtnReport = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tvEventType, "field 'tvEventType'", TextView.class);
		// Only a click handler is wired here; the view's type is never checked because nothing
		// casts it.
		view = Utils.findRequiredView(source, R.id.rlOperateTxt, "method 'onViewClicked'");
		viewRlOperateTxt = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		EntReportActivity target = this.target;
		// Reading target into a local first lets the field be nulled before the clearing below
		// runs, so the active state ends before any cleanup.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every view field set in the constructor is nulled so the activity no longer holds
		// references to the layout.
		target.rlBack = null;
		target.tvTitle = null;
		target.edtTitle = null;
		target.tvEventSource = null;
		target.tvPolluteType = null;
		target.tvTime = null;
		target.tvGrid = null;
		target.tvAddress = null;
		target.tvSource = null;
		target.llwry = null;
		target.edtRemark = null;
		target.gvFile = null;
		target.edtSuggest = null;
		target.btnReport = null;
		target.tvEventType = null;

		// Removing each listener breaks the view-to-activity reference held by the captured
		// target; nulling only the fields would leave it in place.
		viewRlBack.setOnClickListener(null);
		viewRlBack = null;
		viewTvEventSource.setOnClickListener(null);
		viewTvEventSource = null;
		viewTvPolluteType.setOnClickListener(null);
		viewTvPolluteType = null;
		viewTvGrid.setOnClickListener(null);
		viewTvGrid = null;
		viewTvSource.setOnClickListener(null);
		viewTvSource = null;
		viewBtnReport.setOnClickListener(null);
		viewBtnReport = null;
		viewRlOperateTxt.setOnClickListener(null);
		viewRlOperateTxt = null;
	}
}
