/* Stand-in for BubbleNavigation (gauravk, not served): a bottom bar on a support ConstraintLayout whose children are the
 * items, in order. Tapping an item other than the active one activates it and calls the listener; setCurrentActiveItem
 * activates an item without calling it. The active item is marked selected and activated. */
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

public class BubbleNavigationConstraintView extends ConstraintLayout {
    private BubbleNavigationChangeListener listener;
    private int currentActiveIndex;

    public BubbleNavigationConstraintView(Context context) {
        this(context, null);
    }

    public BubbleNavigationConstraintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleNavigationConstraintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != currentActiveIndex) {
                        setCurrentActiveItem(position);
                        if (listener != null) listener.onNavigationChanged(v, position);
                    }
                }
            });
        }
        setCurrentActiveItem(currentActiveIndex);
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentActiveItem(int position) {
        if (position < 0 || position >= getChildCount()) return;
        currentActiveIndex = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            child.setActivated(i == position);
        }
    }
}
