/*
 * A RelativeLayout that, while interceptTouches is true, takes every touch away from its children
 * and then passes each event to every child itself, with coordinates shifted by the child's left
 * and top. When the flag is false, it behaves as a normal RelativeLayout.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class TouchDispatchView extends RelativeLayout {
	
	/**
	 * 是否拦截触摸事件
	 */
	public boolean interceptTouches=true;

	public TouchDispatchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchDispatchView(Context context) {
		super(context);
	}

	public TouchDispatchView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true claims the whole gesture, so the events arrive at onTouchEvent below
		// instead of at the children.
		return interceptTouches;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(!interceptTouches){
			return super.onTouchEvent(event);
		}
		int childCount = getChildCount();
		if(childCount<0){
			return interceptTouches;
		}
		for (int i = 0; i < childCount; i++) {		
			View child = getChildAt(i);
			 float x = event.getX();
			 float y = event.getY();
			 float trnslationX = event.getX() - child.getLeft() ;
			 float trnslationY = event.getY() - child.getTop() ;
			 // Coordinates are shifted into the child's space unless an ACTION_DOWN falls above or
			 // left of the child. For example, a down at (10, 50) with the child's top at 100
			 // keeps (10, 50).
			 if(trnslationY >= 0 && trnslationX >= 0 || (event.getAction()&MotionEvent.ACTION_MASK)!=MotionEvent.ACTION_DOWN){
			        event.setLocation(trnslationX, trnslationY);
			  }else{
			        event.setLocation(x, y);
			  }

			 child.dispatchTouchEvent(event);
			 // Restores the original coordinates so the next child gets the shift from the raw
			 // position.
			 event.setLocation(x, y);

		 }
		
		 return interceptTouches;
	}

	public void setInterceptTouches(boolean interceptTouches) {
		this.interceptTouches = interceptTouches;
	}

}
