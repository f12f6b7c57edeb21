/*
 * An empty LinearLayout subclass with only a context constructor.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

public class ZdInfoHeaderView extends LinearLayout
{
	public ZdInfoHeaderView(Context context) {
		super(context);
	}
}
