package app.grid.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 根节点：本身不显示，子节点直接放在给定的容器里
 */
public class RootNodeViewHolder extends GridTreeNode.BaseNodeViewHolder<Object> {

    public final ViewGroup itemsLayout;

    public RootNodeViewHolder(GridTreeView treeView, Context context, ViewGroup itemsLayout) {
        super(context);
        this.treeView = treeView;
        this.itemsLayout = itemsLayout;
        this.view = itemsLayout;
    }

    @Override
    public View createNodeView(GridTreeNode node, Object value) {
        return itemsLayout;
    }

    @Override
    public ViewGroup getNodeItemsView() {
        return itemsLayout;
    }
}
