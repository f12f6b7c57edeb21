/*
 * Attaches five views of WenTiNewActivity: the llShenHe row with its btnPass and btnSendBack
 * buttons, and the llXiuGai row with its btnSubmit button. Each one is found by id under source
 * and assigned to the target. unbind nulls the same five fields and the target, and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class WenTiNewActivity_ViewBinding implements Unbinder {
	public WenTiNewActivity target;

	@UiThread
	public WenTiNewActivity_ViewBinding(WenTiNewActivity target, View source) {
		this.target = target;

		target.llShenHe = Utils.findRequiredViewAsType(source, R.id.llShenHe, "field 'llShenHe'", LinearLayout.class);
		target.btnPass = Utils.findRequiredViewAsType(source, R.id.btnPass, "field 'btnPass'", Button.class);
		target.btnSendBack = Utils.findRequiredViewAsType(source, R.id.btnSendBack, "field 'btnSendBack'", Button.class);
		target.llXiuGai = Utils.findRequiredViewAsType(source, R.id.llXiuGai, "field 'llXiuGai'", LinearLayout.class);
		target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WenTiNewActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llShenHe = null;
		target.btnPass = null;
		target.btnSendBack = null;
		target.llXiuGai = null;
		target.btnSubmit = null;
	}
}
