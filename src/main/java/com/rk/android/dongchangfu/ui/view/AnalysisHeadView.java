/*
 * A LinearLayout subclass with no behaviour of its own; both constructors only pass the context
 * and XML attributes to the parent.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AnalysisHeadView extends LinearLayout {
    public AnalysisHeadView(Context context) {
        super(context);
    }

    public AnalysisHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
