/*
 * A placeholder view for when loaded data comes back empty, showing the contents of the
 * expection_empty layout.
 */
package com.eldero.android.expection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.eldero.android.weexlib.R;

/**
 * 加载数据为空 ---  异常页面
 */
public class EmptyExpection extends LinearLayout {


	/**
	 * Both shorter constructors chain to the three-argument one, so inflation happens however the
	 * view is created.
	 */
	public EmptyExpection(Context context) {
		this(context, null);
	}

	public EmptyExpection(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmptyExpection(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Attaching to root makes the inflated views children of this LinearLayout itself.
		LayoutInflater.from(getContext()).inflate(R.layout.expection_empty, this, true);
	}
}
