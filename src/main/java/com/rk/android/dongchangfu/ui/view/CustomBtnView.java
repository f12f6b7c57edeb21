package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A clickable button block of the map screens (icon and label laid out in the layout file).
 */
public class CustomBtnView extends LinearLayout {

    public CustomBtnView(Context context) {
        super(context);
        setClickable(true);
    }

    public CustomBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
