/*
 * Dialog that lets the user pick one grid from a hierarchy. The BaGrid list and every nested child
 * list are turned into tree nodes under a root that carries no grid, and the tree is drawn in a
 * scroll view inside the dialog's container. A tap on any node sends that grid's name and id to
 * the callback and closes the dialog. A null or empty list builds nothing and leaves the container
 * empty.
 */
package app.grid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.BaGrid;
import com.rk.android.module.grid.view.treeview.IconTreeItemHolder;
import com.rk.android.dongchangfu.ui.view.treeview.TwoDScrollView;

import java.util.ArrayList;
import java.util.List;

import app.grid.tree.GridTreeNode;
import app.grid.tree.GridTreeView;
import app.grid.tree.RootNodeViewHolder;

public class TreeDialog extends Dialog {

    /**
     * Set as the tree's click listener in onCreate. value is cast to BaGrid, the type every node
     * here is built from, so a node with children can be chosen as well as a leaf.
     */
    public GridTreeNode.NodeClickListener resultListener = new GridTreeNode.NodeClickListener() {
        @Override
        public void onClick(GridTreeNode node, Object value) {
            BaGrid gridDiGui = (BaGrid) value;
            callback.Result(gridDiGui.getGridName(), gridDiGui.getGridId());
            dismiss();
        }
    };

    public GridTreeView treeView;
    public List<BaGrid> grids;
    public RelativeLayout container;
    public ResultCallback callback;
    public Context context;


    public TreeDialog(Context context, ResultCallback callback, List<BaGrid> grids) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.callback = callback;
        this.grids = grids;
    }


    public interface ResultCallback {
        void Result(String gridName, String gridId);
    }


    /**
     * Adds one node per child grid to root, depth first: a grid's own children are attached to its
     * node before that node is added. For example, A with children A1 and A2 yields root→A→{A1,
     * A2}. A grid whose child list is null or empty becomes a leaf, and recursion goes as deep as
     * the hierarchy.
     */
    public final void buildTree(GridTreeNode root, List<BaGrid> childGrids) {
        //传入的第二个参数为子List

        List<GridTreeNode> listItems = new ArrayList<>();
        for (int i = 0; i < childGrids.size(); i++) {
            BaGrid item = childGrids.get(i);
            GridTreeNode projectNode = new GridTreeNode(childGrids.get(i));
            if (item.getChildList() != null && item.getChildList().size() > 0) {//表示有二级子栏目
                buildTree(projectNode, item.getChildList());//递归调用
            }
            listItems.add(projectNode);
        }
        root.addChildren(listItems);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.module_grid_tree_dialog_layout);
        container = (RelativeLayout) findViewById(R.id.rlContainer);
        if (grids != null && grids.size() > 0) {
            // The root carries no grid; it only holds the top-level nodes.
            GridTreeNode rootNode = new GridTreeNode(null);
            List<GridTreeNode> listItems = new ArrayList<>();
            List<BaGrid> listDate = new ArrayList<>();
            List<BaGrid> listDateTwo = new ArrayList<>();
            // Same loop as buildTree, applied to the top level of grids.
            for (int i = 0; i < grids.size(); i++) {
                BaGrid item = grids.get(i);
                GridTreeNode projectNode = new GridTreeNode(grids.get(i));
                if (item.getChildList() != null && item.getChildList().size() > 0) {//表示有二级子栏目
                    buildTree(projectNode, item.getChildList());
                }
                listItems.add(projectNode);
            }
            rootNode.addChildren(listItems);
            // These fields are set before the scroll container is built, because the code below
            // reads containerStyle, applyForRoot and use2dScroll from the tree view.
            treeView = new GridTreeView(context, rootNode);
            treeView.useDefaultAnimation = true;
            treeView.containerStyle = R.style.TreeNodeStyleCustom;
            treeView.applyForRoot = false;
            treeView.defaultViewHolderClass = IconTreeItemHolder.class;
            treeView.nodeClickListener = resultListener;
            treeView.enableAutoToggle = false;
            // 构建树的滚动容器
            ViewGroup scrollContainer;
            // use2dScroll is not assigned here, so its value comes from GridTreeView itself.
            if (treeView.use2dScroll) {
                scrollContainer = new TwoDScrollView(treeView.context);
            } else {
                scrollContainer = new ScrollView(treeView.context);
            }
            // With applyForRoot false, the style is not wrapped into a theme; it is still passed
            // below as the LinearLayout's default style attribute.
            Context themedContext = treeView.containerStyle != 0 && treeView.applyForRoot
                    ? new ContextThemeWrapper(treeView.context, treeView.containerStyle) : treeView.context;
            LinearLayout itemsLayout = new LinearLayout(themedContext, null, treeView.containerStyle);
            itemsLayout.setId(R.id.tree_items);
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
            scrollContainer.addView(itemsLayout);
            // The root's view holder is bound to itemsLayout before expandNode is called on the
            // root, so its children are laid out in that layout.
            treeView.root.setViewHolder(new RootNodeViewHolder(treeView, treeView.context, itemsLayout));
            treeView.expandNode(treeView.root, false);
            container.addView(scrollContainer);
        }
    }

}
