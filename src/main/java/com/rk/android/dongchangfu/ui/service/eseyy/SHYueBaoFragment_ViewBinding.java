/*
 * Attaches the two annotated views of SHYueBaoFragment. The constructor finds each id under source
 * and assigns it to the matching target field, and unbind nulls both fields and drops the target.
 * A second unbind throws IllegalStateException, so each binding can be released only once.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SHYueBaoFragment_ViewBinding implements Unbinder {
	public SHYueBaoFragment target;

	@UiThread
	public SHYueBaoFragment_ViewBinding(SHYueBaoFragment target, View source) {
		this.target = target;

		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SHYueBaoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.recyclerView = null;
	}
}
