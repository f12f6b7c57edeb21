package com.rk.android.library.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌在 ScrollView 中的 GridView：高度展开到全部条目，不自己滚动
 */
public class ScrollViewForGridView extends GridView {

    public ScrollViewForGridView(Context context) {
        super(context);
    }

    public ScrollViewForGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewForGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
