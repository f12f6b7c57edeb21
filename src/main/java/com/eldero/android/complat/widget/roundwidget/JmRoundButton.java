/*
 * A button whose background is replaced by a drawable that MiscUtils.createRoundDrawable builds
 * from the XML attributes the button was inflated with.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import util.MiscUtils;

public class JmRoundButton extends AppCompatButton
{
	/**
	 * When built from code there are no attributes, so no round drawable is set and the default
	 * button background stays.
	 */
	public JmRoundButton(Context context) {
		super(context);
	}

	public JmRoundButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		Drawable drawable = MiscUtils.createRoundDrawable(context, attrs);
		setBackground(drawable);
	}

	public JmRoundButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Drawable drawable = MiscUtils.createRoundDrawable(context, attrs);
		setBackground(drawable);
	}
}
