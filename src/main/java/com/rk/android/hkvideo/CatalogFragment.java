package com.rk.android.hkvideo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import app.model.ProblemDetail;
import app.util4.ToastUtils2;
import app.video.CatalogItemClickListener;
import app.video.CatalogLoadTask;
import app.video.ControlUnitAdapter;

/**
 * Resource tree of the VMS device: a pull-to-refresh list of control units and cameras. A tap on a
 * node loads its children below the nodes already shown; pulling reloads from the top level.
 * The queries run on a worker thread (CatalogLoadTask) and report through sendResult.
 */
public class CatalogFragment extends Fragment {
    public PullToRefreshListView listView;
    public List<ProblemDetail> nodes = new ArrayList<>();
    public ControlUnitAdapter adapter;
    public String category = "";
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catalog, container, false);
        listView = (PullToRefreshListView) view.findViewById(R.id.catalogListView);
        adapter = new ControlUnitAdapter(getActivity(), nodes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CatalogItemClickListener(this));
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                nodes.clear();
                loadNode(null);
            }
        });
        loadNode(null);
        return view;
    }

    /**
     * Loads the children of the node whose media code is code (the top level for null).
     */
    public void loadNode(String code) {
        ProblemDetail parent = null;
        if (!TextUtils.isEmpty(code)) {
            for (ProblemDetail node : nodes) {
                if (node.media != null && code.equals(node.media.code)) {
                    parent = node;
                    break;
                }
            }
        }
        new Thread(new CatalogLoadTask(this, category, code == null ? "" : code, parent)).start();
    }

    /**
     * Called from the worker thread: 0 the nodes changed, 4 the node has no children, any other
     * code a failed query with its message.
     */
    public void sendResult(final int code, final String message, final Object data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listView == null) {
                    return;
                }
                listView.onRefreshComplete();
                if (code == 0) {
                    adapter.notifyDataSetChanged();
                } else if (code == 4) {
                    ToastUtils2.showShortToast("没有下级资源");
                } else {
                    ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? "查询失败" : message);
                }
            }
        });
    }
}
