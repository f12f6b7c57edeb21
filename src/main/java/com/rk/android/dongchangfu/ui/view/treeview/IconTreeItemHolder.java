/*
 * Builds the row for a tree node holding a UnifiedVideo, reusing the same node layout as the
 * contact tree. The name is always shown, and the unit level picks between the video image and the
 * icon view. createNodeView keeps the views in fields, so toggle, which swaps the arrow glyph for
 * expanded or collapsed, needs createNodeView to have run first.
 */
package com.rk.android.dongchangfu.ui.view.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.UnifiedVideo;

import treeview.WebUrls;

public class IconTreeItemHolder extends WebUrls.BaseHolder<UnifiedVideo> {

    public TextView tvValue;
    public PrintView arrowView;
    public View viewIcon;
    public ImageView ivVideo;

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public void toggle(boolean active) {
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    @Override
    public View createNodeView(WebUrls node, UnifiedVideo value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_icon_node, null, false);
        tvValue = (TextView) view.findViewById(R.id.node_value);
        viewIcon = view.findViewById(R.id.viewIcon);
        ivVideo = (ImageView) view.findViewById(R.id.ivVideo);

        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // value must be non-null here; a null value throws before any visibility is set.
        tvValue.setText(value.getName());
            // Level 0 shows the video image and hides the icon view, while any other level, such
            // as 1 or 2, does the reverse; the arrow stays visible in both cases.
            if (value.getUnitLevel() == 0) {
                viewIcon.setVisibility(View.GONE);
                ivVideo.setVisibility(View.VISIBLE);
            } else {
                viewIcon.setVisibility(View.VISIBLE);
                ivVideo.setVisibility(View.GONE);
            }

        return view;
    }


}
