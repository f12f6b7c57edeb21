package tree;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 树的根：本身不显示，第一级节点直接放在给定的容器里
 */
public class RootViewHolder {

    public final TreeView treeView;
    public final Context context;
    public final ViewGroup itemsLayout;

    public RootViewHolder(TreeView treeView, Context context, ViewGroup itemsLayout) {
        this.treeView = treeView;
        this.context = context;
        this.itemsLayout = itemsLayout;
    }
}
