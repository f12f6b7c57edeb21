/*
 * Attaches the ivUp and ivDown arrows of WenTiFragment, found by id under source. unbind nulls
 * both fields and the target, and throws IllegalStateException if it is called a second time.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class WenTiFragment_ViewBinding implements Unbinder {
	public WenTiFragment target;

	@UiThread
	public WenTiFragment_ViewBinding(WenTiFragment target, View source) {
		this.target = target;

		target.ivUp = Utils.findRequiredViewAsType(source, R.id.ivUp, "field 'ivUp'", ImageView.class);
		target.ivDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'ivDown'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WenTiFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivUp = null;
		target.ivDown = null;
	}
}
