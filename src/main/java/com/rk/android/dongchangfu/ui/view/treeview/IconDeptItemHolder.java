/*
 * Builds the row for a tree node holding a Contact. A department shows its name with the icon and
 * arrow views visible, and a person shows the user name with both hidden. createNodeView keeps the
 * found views in fields, so toggle, which swaps the arrow glyph, works only after createNodeView
 * has run on this holder.
 */
package com.rk.android.dongchangfu.ui.view.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Contact;

import treeview.WebUrls;

public class IconDeptItemHolder extends WebUrls.BaseHolder<Contact> {

    public TextView tvValue;
    public PrintView arrowView;
    public View viewIcon;

    public IconDeptItemHolder(Context context) {
        super(context);
    }

    @Override
    public void toggle(boolean active) {
        // An expanded node (active true) gets the down-arrow glyph and a collapsed one the
        // right-arrow glyph, both read from string resources as the PrintView's icon text.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    @Override
    public View createNodeView(WebUrls node, Contact value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root and no attaching, so the view comes back unattached and the
        // caller places it.
        final View view = inflater.inflate(R.layout.layout_icon_node, null, false);
        tvValue = (TextView) view.findViewById(R.id.node_value);
        viewIcon = view.findViewById(R.id.viewIcon);

        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        if (value.isDept()) {
            tvValue.setText(value.getDeptName());
            viewIcon.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.VISIBLE);
        } else {
            tvValue.setText(value.getUserName());
            // Person rows hide the arrow, so a toggle on them only changes a view that is gone.
            arrowView.setVisibility(View.GONE);
            viewIcon.setVisibility(View.GONE);
        }

        return view;
    }


}
