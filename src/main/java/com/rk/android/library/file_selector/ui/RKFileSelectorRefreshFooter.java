/*
 * A refresh footer whose all-loaded message names a day window. Every constructor sets the
 * message, using 7 days unless a recentLimit is passed in.
 */
package com.rk.android.library.file_selector.ui;

import app.json.CommonHelper;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class RKFileSelectorRefreshFooter extends ClassicsFooter {

    public RKFileSelectorRefreshFooter(Context context) {
        super(context);
        setAllLoadedHint(7);
    }

    public final void setAllLoadedHint(int recentLimit) {
        // REFRESH_FOOTER_ALLLOADED is a static field, so every ClassicsFooter shares this text and
        // the most recently constructed footer's window wins.
        ClassicsFooter.REFRESH_FOOTER_ALLLOADED =
                CommonHelper.concatStringIntString("最近", recentLimit, "天内，没有更多文件");
        mTitleText.setTextSize(14);
    }

    public RKFileSelectorRefreshFooter(Context context, int recentLimit) {
        super(context);
        setAllLoadedHint(recentLimit);
    }

    public RKFileSelectorRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAllLoadedHint(7);
    }

    public RKFileSelectorRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAllLoadedHint(7);
    }
}
