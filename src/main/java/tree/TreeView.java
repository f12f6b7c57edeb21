package tree;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.commandcenter.TreeNode;

import java.util.HashMap;
import java.util.Map;

import treeview.WebUrls;

/**
 * 可展开的通讯录树。每个节点的视图由 defaultViewHolderClass（treeview.WebUrls.BaseHolder 的子类）生成，
 * 下面是放子节点的纵向容器。点击节点通知 nodeClickListener，并展开/收起有子节点的节点；
 * addNode 加到已展开的节点下时马上显示。
 */
public class TreeView {

    public Context context;
    public TreeNode root;
    public boolean selectionEnabled;
    public int containerStyle;
    public boolean applyStyleToRoot;
    public boolean use2dScroll;
    public Class<? extends WebUrls.BaseHolder> defaultViewHolderClass;
    public TreeNode.TreeNodeClickListener nodeClickListener;

    /**
     * 每个节点的视图（节点本身 + 子节点容器）
     */
    public Map<TreeNode, LinearLayout> nodeViews = new HashMap<>();

    public TreeView(Context context, TreeNode root) {
        this.context = context;
        this.root = root;
    }

    /**
     * 子节点放在哪个容器里：根为 RootViewHolder 的容器，其它为节点视图下的子节点容器
     */
    public ViewGroup getChildrenContainer(TreeNode node) {
        if (node.viewHolder instanceof RootViewHolder) {
            return ((RootViewHolder) node.viewHolder).itemsLayout;
        }
        return (ViewGroup) getNodeView(node).getChildAt(1);
    }

    public LinearLayout getNodeView(final TreeNode node) {
        LinearLayout wrapper = nodeViews.get(node);
        if (wrapper != null) {
            return wrapper;
        }
        WebUrls.BaseHolder holder;
        try {
            holder = defaultViewHolderClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new RuntimeException("Could not instantiate " + defaultViewHolderClass, e);
        }
        node.setViewHolder(holder);
        View nodeView = holder.createNodeView(null, node.getValue());
        wrapper = new LinearLayout(containerStyle != 0 ? new ContextThemeWrapper(context, containerStyle) : context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(nodeView);
        LinearLayout children = new LinearLayout(context);
        children.setOrientation(LinearLayout.VERTICAL);
        int indent = (int) (16 * context.getResources().getDisplayMetrics().density);
        children.setPadding(indent, 0, 0, 0);
        children.setVisibility(View.GONE);
        wrapper.addView(children);
        nodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nodeClickListener != null) {
                    nodeClickListener.onClick(node, node.getValue());
                }
                if (!node.getChildren().isEmpty()) {
                    toggleNode(node);
                }
            }
        });
        nodeViews.put(node, wrapper);
        return wrapper;
    }

    public void toggleNode(TreeNode node) {
        if (node.isExpanded()) {
            collapseNode(node);
        } else {
            expandNode(node, false);
        }
    }

    /**
     * 展开节点，显示全部子节点；includeSubnodes 时一并展开下级
     */
    public void expandNode(TreeNode node, boolean includeSubnodes) {
        node.setExpanded(true);
        ViewGroup container = getChildrenContainer(node);
        container.removeAllViews();
        for (TreeNode child : node.getChildren()) {
            LinearLayout childView = getNodeView(child);
            if (childView.getParent() != null) {
                ((ViewGroup) childView.getParent()).removeView(childView);
            }
            container.addView(childView);
            if (includeSubnodes || child.isExpanded()) {
                expandNode(child, includeSubnodes);
            }
        }
        container.setVisibility(View.VISIBLE);
        if (node.viewHolder instanceof WebUrls.BaseHolder) {
            ((WebUrls.BaseHolder) node.viewHolder).toggle(true);
        }
    }

    public void collapseNode(TreeNode node) {
        node.setExpanded(false);
        if (node.viewHolder instanceof RootViewHolder) {
            return;
        }
        getChildrenContainer(node).setVisibility(View.GONE);
        if (node.viewHolder instanceof WebUrls.BaseHolder) {
            ((WebUrls.BaseHolder) node.viewHolder).toggle(false);
        }
    }

    /**
     * 加一个子节点并展开父节点显示它
     */
    public void addNode(TreeNode parent, TreeNode child) {
        parent.addChild(child);
        expandNode(parent, false);
    }

    /**
     * 选中/取消选中一个节点（selectionEnabled 时），节点视图显示为选中状态
     */
    public void selectNode(TreeNode node, boolean selected) {
        if (!selectionEnabled) {
            return;
        }
        node.selected = selected;
        LinearLayout wrapper = nodeViews.get(node);
        if (wrapper != null && wrapper.getChildCount() > 0) {
            wrapper.getChildAt(0).setSelected(selected);
        }
    }
}
