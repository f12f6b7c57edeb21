package app.commandcenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录树的一个节点：value 为联系人或部门（根节点为 null），子节点按加入顺序排列。
 * 视图由 tree.TreeView 生成；selected 为选中状态。
 */
public class TreeNode implements tree.TreeNode<TreeNode> {

    public Object value;
    public TreeNode parent;
    public List<TreeNode> children = new ArrayList<>();
    public boolean expanded;
    public boolean selected;
    /**
     * 生成本节点视图的 holder（根节点为 tree.RootViewHolder，其它为 treeview.WebUrls.BaseHolder）
     */
    public Object viewHolder;

    public TreeNode(Object value) {
        this.value = value;
    }

    public TreeNode addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
        return this;
    }

    public Object getValue() {
        return value;
    }

    public void setViewHolder(Object viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public List<TreeNode> getChildren() {
        return children;
    }

    /**
     * 根节点为 0 级
     */
    @Override
    public int getLevel() {
        int level = 0;
        TreeNode node = this;
        while (node.parent != null) {
            node = node.parent;
            level++;
        }
        return level;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expand) {
        this.expanded = expand;
    }

    /**
     * 点击节点
     */
    public interface TreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }
}
