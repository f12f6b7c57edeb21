/* Stand-in for BubbleNavigation (gauravk, not served): a bottom bar on a support ConstraintLayout whose children are the
 * items, in order. Tapping an item other than the active one activates it and calls the listener; setCurrentActiveItem
 * activates an item without calling it. The active item is marked selected and activated. As the library does, the
 * items stand side by side in a horizontal chain spread over the bar. */
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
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
        createChain();
    }

    private void createChain() {
        if (getChildCount() < 2) return;
        int[] ids = new int[getChildCount()];
        for (int i = 0; i < ids.length; i++) {
            if (getChildAt(i).getId() == View.NO_ID) getChildAt(i).setId(View.generateViewId());
            ids[i] = getChildAt(i).getId();
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, ids, null, ConstraintSet.CHAIN_SPREAD);
        set.applyTo(this);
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
