/*
 * Lets FlexboxLayoutManager accept child views whose layout params come from elsewhere, converting
 * them to its own LayoutParams and keeping margins where the source has them.
 */
package com.rk.android.dongchangfu.ui.service.report.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * 将传入的LayoutParams转换为FlexboxLayoutManager的LayoutParams
 */
public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }

    /**
     * Order matters: RecyclerView.LayoutParams is itself a MarginLayoutParams, so it is tested
     * first to use the most specific constructor; plain params fall back to width and height only.
     */
    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // Convert to LayoutParams if required and return
        if (lp instanceof RecyclerView.LayoutParams) {
            // LayoutParams here resolves to FlexboxLayoutManager's nested class, which carries the
            // flex attributes on top of the copied values.
            return new LayoutParams((RecyclerView.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new LayoutParams(lp);
        }
    }
}
