/*
 * Binds the two views that HomeNewFragment marks with @BindView and clears them again. The
 * constructor looks both views up by id in the source view and stores them in the fragment's
 * public fields; unbind sets them back to null and may run only once.
 */
package com.rk.android.dongchangfu.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeNewFragment_ViewBinding implements Unbinder {
	public HomeNewFragment target;

	@UiThread
	public HomeNewFragment_ViewBinding(HomeNewFragment target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type; the text names the
		// field in that error.
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeNewFragment target = this.target;
		// A second unbind fails here, because the first one sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.recyclerView = null;
	}
}
