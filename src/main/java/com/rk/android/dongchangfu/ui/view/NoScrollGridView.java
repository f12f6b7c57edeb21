/*
 * A GridView that never scrolls and measures tall enough to show every row, for placing inside
 * another scrolling container.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView
{

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	public NoScrollGridView(Context context) {

		super(context);
	}

	/**
	 * 设置不滚动
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Move events are reported as consumed without reaching the grid, so it never starts a
		// scroll. Down and up events still pass through, which keeps item taps working.
		if(ev.getAction() == MotionEvent.ACTION_MOVE)
		{
			return true;//禁止GridView滑动
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		//禁止Scroll在GridView滑动事件的向上传递
		switch(ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				return super.onTouchEvent(ev);
			}
			case MotionEvent.ACTION_UP:
			{
				return super.onTouchEvent(ev);
			}
			default:
				// Every action other than down and up, cancel included, is reported as not
				// handled.
				return false;

		}
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		//禁止Scroll在GridView滑动事件的向上传递
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				return super.onGenericMotionEvent(event);
			}
			case MotionEvent.ACTION_UP:
			{
				return super.onGenericMotionEvent(event);
			}
			default:
				return false;

		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measured the same way as MyListView: the large AT_MOST height lets the grid size itself
		// to all of its rows.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


}
