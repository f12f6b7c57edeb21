/*
 * An EditText that stops its parent from intercepting touch events, so a scrolling container does
 * not take over drags inside it.
 */
package com.rk.android.dongchangfu.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class NoScrollEditText extends EditText
{
	public NoScrollEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NoScrollEditText(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	public NoScrollEditText(Context context) {

		super(context);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Requested on every event, because the parent clears its disallow flag each time a new
		// gesture begins with a down event.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(event);
	}
}
