package treeview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an expandable tree: a value, its parent and children, and the holder that draws it.
 */
public class WebUrls {

    public Object value;
    public WebUrls parent;
    public final List<WebUrls> children = new ArrayList<>();
    public boolean expanded;
    public boolean selected;
    public BaseHolder viewHolder;

    public WebUrls(Object value) {
        this.value = value;
    }

    public WebUrls addChild(WebUrls child) {
        child.parent = this;
        children.add(child);
        return this;
    }

    public List<WebUrls> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isRoot() {
        return parent == null;
    }

    /** Depth below the root; the root's children are level 1. */
    public int getLevel() {
        int level = 0;
        WebUrls node = this;
        while (node.parent != null) {
            level++;
            node = node.parent;
        }
        return level;
    }

    public Object getValue() {
        return value;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (viewHolder != null) {
            viewHolder.toggle(expanded);
        }
    }

    public void setViewHolder(BaseHolder holder) {
        this.viewHolder = holder;
        if (holder != null) {
            holder.node = this;
        }
    }

    /**
     * Draws one node: createNodeView builds its row from the node's value, toggle shows it
     * expanded or collapsed.
     */
    public abstract static class BaseHolder<E> {
        public final Context context;
        public WebUrls node;
        public View view;

        public BaseHolder(Context context) {
            this.context = context;
        }

        public abstract View createNodeView(WebUrls node, E value);

        public void toggle(boolean active) {
        }

        public View getView() {
            if (view == null) {
                view = createNodeView(node, (E) node.value);
            }
            return view;
        }
    }
}
