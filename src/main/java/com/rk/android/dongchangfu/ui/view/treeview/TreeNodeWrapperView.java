/*
 * Vertical container for one tree node, with a header area on top for the node's row and a
 * children container below that starts hidden. The style given to the constructor themes only the
 * children container, and the header keeps the outer context. itemsLayout is public and starts
 * GONE, so whatever shows the children must change its visibility.
 */
package com.rk.android.dongchangfu.ui.view.treeview;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rk.android.dongchangfu.R;

public class TreeNodeWrapperView extends LinearLayout {

    public final int styleResId;
    public ViewGroup headerLayout;
    public LinearLayout itemsLayout;

    public TreeNodeWrapperView(Context context, int styleId) {
        super(context);

        this.styleResId = styleId;

        setOrientation(VERTICAL);

        headerLayout = new RelativeLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerLayout.setLayoutParams(params);
        // Every wrapper uses the same header and items ids, so a lookup by id should start from a
        // single wrapper.
        headerLayout.setId(R.id.node_header);

        // Child items container, themed with the given style
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(getContext(), styleResId);
        // The ContextThemeWrapper makes the style the theme of this container alone, and the same
        // id is also passed as the third constructor argument.
        itemsLayout = new LinearLayout(contextWrapper, null, styleResId);
        LayoutParams container = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemsLayout.setLayoutParams(container);
        itemsLayout.setId(R.id.node_items);
        itemsLayout.setOrientation(VERTICAL);
        itemsLayout.setVisibility(GONE);

        // The order of adding puts the header above the items in this vertical layout.
        addView(headerLayout);
        addView(itemsLayout);
    }

    public void addHeaderView(View childHeaderView) {
        // The header is a RelativeLayout, so a row added without its own layout params gets that
        // layout's defaults.
        headerLayout.addView(childHeaderView);
    }
}
