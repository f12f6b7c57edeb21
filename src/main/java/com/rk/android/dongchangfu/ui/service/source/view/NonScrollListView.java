package com.rk.android.dongchangfu.ui.service.source.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

//不可滚动的自定义LIstView
public class NonScrollListView  extends ListView {
    /**
     * Instantiates a new non scroll list view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Shifted right by two because the top two bits of a MeasureSpec hold the mode. AT_MOST
        // lets the list take the height of all rows, so it never scrolls itself.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
