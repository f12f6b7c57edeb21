package com.rk.android.module_fuelgas.ui.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;
import com.flyco.tablayout.CommonTabLayout;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;

/**
 * Connects TaskFragment's annotated fields to views in its layout, and clears them again on unbind.
 */
public class TaskFragment_ViewBinding implements Unbinder {
	public TaskFragment target;

	@UiThread
	public TaskFragment_ViewBinding(TaskFragment target, View source) {
		this.target = target;
		target.commonTab = Utils.findRequiredViewAsType(source, R.id.commonTab, "field 'commonTab'", CommonTabLayout.class);
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFreeScroll.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TaskFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.commonTab = null;
		target.viewpager = null;
	}
}
