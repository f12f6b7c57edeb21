/*
 * A text view whose background is replaced by a drawable that MiscUtils.createRoundDrawable builds
 * from its XML attributes.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import util.MiscUtils;

public class JmRoundTextView extends AppCompatTextView {
	/**
	 * All constructors chain to the three-argument one, so even a view built from code gets the
	 * drawable, with null attributes and default style 0.
	 */
	public JmRoundTextView(Context context) {
		this(context, null);
	}

	public JmRoundTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public JmRoundTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Drawable drawable = MiscUtils.createRoundDrawable(context, attrs);
		setBackground(drawable);
	}
}
