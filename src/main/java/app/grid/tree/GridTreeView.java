package app.grid.tree;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 可展开的树：每个节点的视图下面是一个放子节点的纵向容器，展开时按需生成子节点的视图。
 * 点击节点通知 nodeClickListener；enableAutoToggle 时点击还会展开/收起该节点。
 */
public class GridTreeView {

    public static final String CHILDREN_TAG = "tree_children";

    public Context context;
    public GridTreeNode root;
    public boolean useDefaultAnimation;
    public int containerStyle;
    public boolean applyForRoot;
    public Class<? extends GridTreeNode.BaseNodeViewHolder> defaultViewHolderClass;
    public GridTreeNode.NodeClickListener nodeClickListener;
    public boolean enableAutoToggle = true;
    public boolean use2dScroll;
    public boolean selectionEnabled;

    public GridTreeView(Context context, GridTreeNode root) {
        this.context = context;
        this.root = root;
    }

    /**
     * 节点视图加上子节点容器
     */
    public View createWrapperView(final GridTreeNode.BaseNodeViewHolder holder, View nodeView) {
        LinearLayout wrapper = new LinearLayout(containerStyle != 0 ? new ContextThemeWrapper(context, containerStyle) : context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(nodeView);
        LinearLayout children = new LinearLayout(context);
        children.setOrientation(LinearLayout.VERTICAL);
        children.setTag(CHILDREN_TAG);
        children.setVisibility(View.GONE);
        int indent = (int) (16 * context.getResources().getDisplayMetrics().density);
        children.setPadding(indent, 0, 0, 0);
        wrapper.addView(children);
        final GridTreeNode node = holder.node;
        nodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nodeClickListener != null) {
                    nodeClickListener.onClick(node, node.getValue());
                }
                if (enableAutoToggle) {
                    toggleNode(node);
                }
            }
        });
        return wrapper;
    }

    public GridTreeNode.BaseNodeViewHolder getViewHolderForNode(GridTreeNode node) {
        GridTreeNode.BaseNodeViewHolder holder = node.getViewHolder();
        if (holder == null) {
            try {
                holder = defaultViewHolderClass.getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate " + defaultViewHolderClass, e);
            }
            node.setViewHolder(holder);
        }
        if (holder.containerStyle <= 0) {
            holder.containerStyle = containerStyle;
        }
        holder.treeView = this;
        return holder;
    }

    public void toggleNode(GridTreeNode node) {
        if (node.expanded) {
            collapseNode(node);
        } else {
            expandNode(node, false);
        }
    }

    /**
     * 展开节点：生成还没有的子节点视图并显示；includeSubnodes 时一并展开下级
     */
    public void expandNode(GridTreeNode node, boolean includeSubnodes) {
        node.expanded = true;
        GridTreeNode.BaseNodeViewHolder parentHolder = getViewHolderForNode(node);
        ViewGroup container = parentHolder.getNodeItemsView();
        container.removeAllViews();
        parentHolder.toggle(true);
        for (GridTreeNode child : node.getChildren()) {
            GridTreeNode.BaseNodeViewHolder childHolder = getViewHolderForNode(child);
            View childView = childHolder.getView();
            if (childView.getParent() != null) {
                ((ViewGroup) childView.getParent()).removeView(childView);
            }
            container.addView(childView);
            if (child.expanded || includeSubnodes) {
                expandNode(child, includeSubnodes);
            }
        }
        container.setVisibility(View.VISIBLE);
    }

    public void collapseNode(GridTreeNode node) {
        node.expanded = false;
        GridTreeNode.BaseNodeViewHolder holder = getViewHolderForNode(node);
        holder.getNodeItemsView().setVisibility(View.GONE);
        holder.toggle(false);
    }

    /**
     * 给节点加一个子节点；节点已展开时马上显示
     */
    public void addNode(GridTreeNode parent, GridTreeNode child) {
        parent.addChild(child);
        if (parent.expanded) {
            expandNode(parent, false);
        }
    }
}
