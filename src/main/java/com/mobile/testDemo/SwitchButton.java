/*
 * An ImageView used as a two-state toggle, whose on or off state picks one of four backgrounds,
 * each in a normal or pressed form. Touches only swap between the pressed and normal drawable for
 * the current state. The owning code changes the state through setButtonOn and setButtonOff, and
 * setEnabled gates touches through onTouch.
 */
package com.mobile.testDemo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mobile.R;

public class SwitchButton extends ImageView implements View.OnTouchListener
{
	/** On Background DrawAble */
	public Drawable mOnBgDrawable = null;
	
	/** Press On Background DrawAble */
	public Drawable mOnStayBgDrawable = null;
	
	/** Off Background DrawAble */
	public Drawable mOffBgDrawable = null;
	
	/** Press Off Background DrawAble */
	public Drawable mOffStayBgDrawable = null;

	/** On Value */
	public static final int BUTTON_ON = 0;
	
	/** Off Value */
	public static final int BUTTON_OFF = 1;
	
	/** Button State */
	public int mButtonState = BUTTON_OFF;
	
	/** Whether the button reacts to touch */
	public boolean mIsEnable = true;

	public SwitchButton(Context context)
	{
		super(context);
	}

	public SwitchButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		try
		{
			// Indexes 0 to 3 are the on, pressed-on, off and pressed-off drawables, and index 4 is
			// the start state, which defaults to BUTTON_OFF. Only this constructor loads them and
			// registers the touch listener.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyButton);
			
			if (a != null)
			{
				mOnBgDrawable = a.getDrawable(0);
				mOnStayBgDrawable = a.getDrawable(1);
				mOffBgDrawable = a.getDrawable(2);
				mOffStayBgDrawable = a.getDrawable(3);

				mButtonState = a.getInteger(4, BUTTON_OFF);
				
				if (mButtonState == BUTTON_ON)
				{
					setBackgroundDrawable(mOnBgDrawable);
				} else
				{
					setBackgroundDrawable(mOffBgDrawable);
				}
				a.recycle();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		init();
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Register touch listener
	 */
	private void init()
	{
		setOnTouchListener(this);
	}

	/**
	 * Press Button event
	 * @param v touched view
	 * @param event touch event
	 */
	private void handleTouch(View v, MotionEvent event)
	{
		int action = event.getAction();

		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
			// Pressing shows the pressed drawable for the current state, and up or cancel restores
			// the normal one. The state itself is never toggled by a touch.
			if (mButtonState == BUTTON_ON)
			{
				setBackgroundDrawable(mOnStayBgDrawable);
			}else
			{
				setBackgroundDrawable(mOffStayBgDrawable);
			}
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mButtonState == BUTTON_ON)
			{
				setBackgroundDrawable(mOnBgDrawable);
			} else
			{
				setBackgroundDrawable(mOffBgDrawable);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// When disabled, returning true consumes the touch, so the view's own handling, clicks
		// included, does not run. When enabled, returning false lets that handling go on.
		if (mIsEnable)
		{
			handleTouch(v ,event);
		} else
		{
			return true;
		}
		return false;
	}

	/**
	 * set On button display 
	 */
	public void setButtonOn()
	{
		setBackgroundDrawable(mOnBgDrawable);
		mButtonState = BUTTON_ON;
	}
	
	/**
	 * set Off button display
	 */
	public void setButtonOff()
	{
		setBackgroundDrawable(mOffBgDrawable);
		mButtonState = BUTTON_OFF;
	}
	
	@Override
	public void setEnabled(boolean enabled)
	{
		// Only the flag changes. View.setEnabled is not called, so touches are blocked through
		// onTouch alone.
		mIsEnable = enabled;
	}
}
