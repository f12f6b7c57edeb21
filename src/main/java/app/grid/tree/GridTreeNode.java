package app.grid.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 树的一个节点：value 为节点的数据，子节点按加入顺序排列；视图由 BaseNodeViewHolder 生成。
 */
public class GridTreeNode {

    public Object value;
    public GridTreeNode parent;
    public List<GridTreeNode> children = new ArrayList<>();
    public boolean expanded;
    public boolean selected;
    public BaseNodeViewHolder viewHolder;
    public NodeClickListener clickListener;

    public GridTreeNode(Object value) {
        this.value = value;
    }

    public GridTreeNode addChild(GridTreeNode child) {
        child.parent = this;
        children.add(child);
        return this;
    }

    public GridTreeNode addChildren(List<GridTreeNode> nodes) {
        for (GridTreeNode node : nodes) {
            addChild(node);
        }
        return this;
    }

    public List<GridTreeNode> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * 根节点为 0 级
     */
    public int getLevel() {
        int level = 0;
        GridTreeNode node = this;
        while (node.parent != null) {
            node = node.parent;
            level++;
        }
        return level;
    }

    public Object getValue() {
        return value;
    }

    public void setViewHolder(BaseNodeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        if (viewHolder != null) {
            viewHolder.node = this;
        }
    }

    public BaseNodeViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * 点击节点
     */
    public interface NodeClickListener {
        void onClick(GridTreeNode node, Object value);
    }

    /**
     * 生成节点的视图：createNodeView 画节点本身，子节点放在 getNodeItemsView 返回的容器里
     */
    public abstract static class BaseNodeViewHolder<E> {
        public Context context;
        public GridTreeView treeView;
        public GridTreeNode node;
        public View view;
        public int containerStyle;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        public abstract View createNodeView(GridTreeNode node, E value);

        /**
         * 展开/收起时调用（如切换箭头）
         */
        public void toggle(boolean active) {
        }

        public View getView() {
            if (view != null) {
                return view;
            }
            view = treeView.createWrapperView(this, createNodeView(node, (E) node.getValue()));
            return view;
        }

        public ViewGroup getNodeItemsView() {
            return (ViewGroup) getView().findViewWithTag(GridTreeView.CHILDREN_TAG);
        }

        public boolean isInitialized() {
            return view != null;
        }
    }
}
