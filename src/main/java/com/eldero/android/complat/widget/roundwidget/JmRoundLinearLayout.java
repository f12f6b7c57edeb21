/*
 * A LinearLayout whose background is replaced by a drawable that MiscUtils.createRoundDrawable
 * builds from the XML attributes the layout was inflated with.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import util.MiscUtils;

public class JmRoundLinearLayout extends LinearLayout {

	/**
	 * When built from code there are no attributes, so the background is left as the LinearLayout
	 * default.
	 */
	public JmRoundLinearLayout(Context context) {
		super(context);
	}

	public JmRoundLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		Drawable drawable = MiscUtils.createRoundDrawable(context, attrs);
		setBackground(drawable);
	}

	public JmRoundLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Drawable drawable = MiscUtils.createRoundDrawable(context, attrs);
		setBackground(drawable);
	}
}
