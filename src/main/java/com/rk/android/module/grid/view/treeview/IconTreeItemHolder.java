package com.rk.android.module.grid.view.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.BaGrid;

import app.grid.tree.GridTreeNode;

/**
 * 网格树的一个节点：网格名称；有下级网格时显示箭头，点箭头展开/收起
 */
public class IconTreeItemHolder extends GridTreeNode.BaseNodeViewHolder<BaGrid> {

    public TextView tvValue;
    public PrintView arrowView;

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final GridTreeNode node, BaGrid value) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_icon_node, null, false);
        tvValue = view.findViewById(R.id.node_value);
        arrowView = view.findViewById(R.id.arrow_icon);
        View iconView = view.findViewById(R.id.viewIcon);
        tvValue.setText(value == null ? "" : value.getGridName());
        boolean hasChildren = !node.isLeaf();
        arrowView.setVisibility(hasChildren ? View.VISIBLE : View.INVISIBLE);
        if (iconView != null) {
            iconView.setVisibility(hasChildren ? View.VISIBLE : View.GONE);
        }
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                treeView.toggleNode(node);
            }
        });
        return view;
    }

    @Override
    public void toggle(boolean active) {
        if (arrowView != null) {
            arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
        }
    }
}
