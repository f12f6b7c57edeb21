/*
 * A RelativeLayout whose background is replaced by a drawable that MiscUtils.createRoundDrawable
 * builds from the XML attributes the layout was inflated with.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import util.MiscUtils;

public class JmRoundRelativeLayout extends RelativeLayout
{
	/**
	 * When built from code there are no attributes, so no round drawable is created and the
	 * default background is kept.
	 */
	public JmRoundRelativeLayout(Context context) {
		super(context);
	}

	public JmRoundRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		Drawable drawable = MiscUtils.createRoundDrawable(context, attrs);
		setBackground(drawable);
	}

	public JmRoundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Drawable drawable = MiscUtils.createRoundDrawable(context, attrs);
		setBackground(drawable);
	}
}
