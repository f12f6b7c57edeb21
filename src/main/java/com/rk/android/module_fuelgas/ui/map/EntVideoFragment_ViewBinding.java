package com.rk.android.module_fuelgas.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;
import android.support.v7.widget.RecyclerView;

/**
 * Connects EntVideoFragment's annotated fields to views in its layout, and clears them again on unbind.
 */
public class EntVideoFragment_ViewBinding implements Unbinder {
	public EntVideoFragment target;

	@UiThread
	public EntVideoFragment_ViewBinding(EntVideoFragment target, View source) {
		this.target = target;
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EntVideoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.recyclerView = null;
	}
}
