/*
 * A list that measures itself tall enough for every row, so it can sit inside another scrolling
 * container and show all items without scrolling itself.
 */
package com.rk.android.dongchangfu.ui.service.source.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView
{

    public MyListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public MyListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MyListView(Context context)
    {
        super(context);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        /* makeMeasureSpec第一个参数是尺寸大小， 第二个参数则是尺寸的模式。
         * MeasureSpec.EXACTLY 代表的是确切的尺寸
         * MeasureSpec.AT_MOST   代表的是大小可以为0~size
         * MeasureSpec.UNSPECIFIED   代表的是大小可以为任意尺寸
         *
         * */
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The height becomes an AT_MOST limit of Integer.MAX_VALUE shifted right by two, the
        // largest size that fits beside the two mode bits of a MeasureSpec; the width is kept.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
