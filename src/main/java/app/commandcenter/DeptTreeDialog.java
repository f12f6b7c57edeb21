/*
 * Shows a contact directory as a tree in a dialog, loading departments level by level, and reports
 * the chosen person through ResultListener. onCreate clears deptId and fetches the top level.
 * Clicking a department stores its oid in deptId and fetches that department's contacts, which
 * buildTree adds under the node. Clicking a person calls Result with the name and oid and
 * dismisses the dialog. The click listener, fetchContacts and buildTree share deptId,
 * selectedNode, treeView and loadedNodes.
 */
package app.commandcenter;

import app.json.CommonHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.Contact;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.view.treeview.IconDeptItemHolder;
import com.rk.android.dongchangfu.ui.view.treeview.TwoDScrollView;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.MsgResult;
import com.rk.android.library.http.RetrofitUtil_String;

import app.callback.StringResultCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

import tree.RootViewHolder;
import tree.TreeView;

/**
 * 通讯录树形选择对话框
 */
public class DeptTreeDialog extends Dialog {

    public Context context;

    /**
     * The last clicked node, used to deselect it on a later click and to ignore a repeat click on
     * the same node.
     */
    public TreeNode selectedNode;
    public RelativeLayout container;
    public TreeView treeView;
    /**
     * Id sent to contactList. It is set to empty in onCreate for the top level and, within this
     * class, replaced by a department oid before each child request.
     */
    public String deptId;

    public ResultListener resultListener;

    /**
     * Department nodes whose children were already added, so a later click does not request and
     * add them a second time.
     */
    private final Set<TreeNode> loadedNodes = new HashSet<>();

    public DeptTreeDialog(Context context, ResultListener listener) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.resultListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.rk.android.dongchangfu.R.layout.module_grid_tree_dialog_layout);
        container = (RelativeLayout) findViewById(com.rk.android.dongchangfu.R.id.rlContainer);
        deptId = "";
        // A null parent makes buildTree create the tree and its views instead of adding children,
        // so container must be looked up before this call.
        fetchContacts(null);
    }

    public TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            Contact user = (Contact) value;
            // The previous node is deselected only while deptId is empty, which within this class
            // means before any department click has started a request.
            if (selectedNode != null) {
                if (selectedNode != node && TextUtils.isEmpty(deptId)) {
                    treeView.selectNode(selectedNode, false); // 取消上次选中的
                }
            }
            // A node already marked selected, or a second click on the current node, stops here
            // before any request or result.
            if (node.selected) {
                return;
            }
            if (selectedNode == node) {
                return;
            }
            selectedNode = node;
            if (user.isDept()) {
                if (loadedNodes.contains(node)) {
                    return;
                }
                // deptId must be set before fetchContacts, because the request reads this field
                // rather than a parameter.
                deptId = user.getOid();
                fetchContacts(node);
            } else {
                // 结果通知
                resultListener.Result(user.getUserName(), user.getOid());
                // 关闭对话框
                DeptTreeDialog.this.dismiss();
            }
        }
    };

    /**
     * Requests the contacts of the current deptId. When the response parses to a non-null result
     * list, it goes to buildTree with node as the parent. The failed callback does nothing, so the
     * tree stays unchanged.
     */
    public final void fetchContacts(final TreeNode node) {
        RequestService service = (RequestService) CommonHelper.createService(RequestService.class);
        Call<String> call = service.contactList(deptId);
        new RetrofitUtil_String((Activity) context, true).sendRequest(call, new StringResultCallback() {
            @Override
            public void success(String result) {
                MsgResult<List<Contact>> data = (MsgResult<List<Contact>>) CommonHelper.fromJsonType(result, new TypeToken<MsgResult<List<Contact>>>() {
                }.getType());
                if (data != null && data.getResult() != null) {
                    buildTree(data.getResult(), node);
                }
            }

            @Override
            public void failed(String errMsg) {
            }
        });
    }

    public final void buildTree(List<Contact> list, TreeNode parentNode) {
        // A null or empty list changes nothing, and the department is not recorded in loadedNodes,
        // so a later click on it may request again.
        if (list == null || list.size() <= 0) {
            return;
        }
        if (parentNode == null) {
            // First load: one root child per contact, then the TreeView is configured with the
            // custom item holder and this dialog's click listener.
            TreeNode root = new TreeNode(null);
            List<TreeNode> nodes = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                nodes.add(new TreeNode(list.get(i)));
            }
            for (TreeNode node : nodes) {
                root.addChild(node);
            }
            treeView = new TreeView(context, root);
            treeView.selectionEnabled = true;
            treeView.containerStyle = com.rk.android.dongchangfu.R.style.TreeNodeStyleCustom;
            treeView.applyStyleToRoot = false;
            treeView.defaultViewHolderClass = IconDeptItemHolder.class;
            treeView.nodeClickListener = nodeClickListener;
            // 构建树的滚动容器和节点布局
            ViewGroup scrollView;
            if (treeView.use2dScroll) {
                scrollView = new TwoDScrollView(treeView.context);
            } else {
                scrollView = new ScrollView(treeView.context);
            }
            Context treeContext = treeView.context;
            int containerStyle = treeView.containerStyle;
            // applyStyleToRoot was set to false above, so themedContext is always treeContext
            // here, although the item layout still gets containerStyle as its default style.
            Context themedContext = containerStyle != 0 && treeView.applyStyleToRoot ? new ContextThemeWrapper(treeContext, containerStyle) : treeContext;
            LinearLayout itemsLayout = new LinearLayout(themedContext, null, treeView.containerStyle);
            itemsLayout.setId(com.rk.android.dongchangfu.R.id.tree_items);
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(itemsLayout);
            // The root's view holder wraps the vertical items layout, and expanding the root then
            // creates views for its children inside it.
            treeView.root.setViewHolder(new RootViewHolder(treeView, treeView.context, itemsLayout));
            treeView.expandNode(treeView.root, false);
            // The scroll view is added to the container only in this branch; later loads add nodes
            // to the existing treeView.
            container.addView(scrollView);
        } else {
            // Appends each contact under the clicked department, then marks the department loaded
            // so it is not fetched again.
            for (int i = 0; i < list.size(); i++) {
                treeView.addNode(parentNode, new TreeNode(list.get(i)));
            }
            loadedNodes.add(parentNode);
        }
    }

    /**
     * Receives the chosen person's userName first and oid second.
     */
    public interface ResultListener {
        void Result(String name, String value);
    }
}
