/*
 * Contract for tree items that expose their children, a depth level and an expanded state that can
 * be toggled.
 */
package tree;

import java.util.List;

public interface TreeNode<T> {
    List<T> getChildren();
    int getLevel();
    boolean isExpanded();
    void setExpanded(boolean expand);
}
