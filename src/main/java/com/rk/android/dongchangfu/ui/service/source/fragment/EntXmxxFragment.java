package com.rk.android.dongchangfu.ui.service.source.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntXmxx;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.source.EntXmxxDetailActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.adapter.XmxxListAdapter;

import task.EntXmxxListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目信息列表
 */

public class EntXmxxFragment extends BaseFragment implements PullToRefreshBase.e_2,
        AdapterView.OnItemClickListener{
    /** 列表 */
    public PullToRefreshListView listView;
    public TextView emptyTipView;

    public String entId;

    public XmxxListAdapter adapter;


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void initView(View rootView) {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
        emptyTipView = (TextView) rootView.findViewById(R.id.tvEmptyTip);
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // getArguments() must be non-null. Without an entId there is no adapter and no refresh, so
        // the screen stays as laid out.
        entId = getArguments().getString("entId");
        if(TextUtils.isEmpty(entId)){
            return;
        }

        adapter = new XmxxListAdapter(mActivity, new ArrayList<EntXmxx>());

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        // b is the only place the list is requested, so it is fetched only through this refresh
        // and later pulls.
        listView.setRefreshing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has one row before the adapter items, hence position minus 1.
        EntXmxx xmxx = adapter.getItem(position - 1);

        Intent intent = new Intent();
        intent.putExtra("entity_key", xmxx);
        toActivity(EntXmxxDetailActivity.class, intent);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100208:
                listView.x();

                List<EntXmxx> xmxxList = (List<EntXmxx>) event.getMsgObj();
                // A null list is treated as empty, and the tip shows when nothing comes back.
                if(xmxxList ==null){
                    xmxxList = new ArrayList<>();
                }

                adapter.setItems(xmxxList);
                emptyTipView.setVisibility(xmxxList.size() == 0?View.VISIBLE:View.GONE);
                break;
            case 100209:
                listView.x();
                break;
        }
    }

    @Override
    public void a(PullToRefreshBase refreshView) {

    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        // Each pull requests the projects for the entId read in initData.
        EntXmxxListTask task = new EntXmxxListTask(mActivity, false, entId);
        try {
            new RetrofitUtil_String(task.activity, task.showDialog)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .getEntXmxx(task.entId), task);
        } catch (Exception e) {
            e.printStackTrace();
            // A send error goes to the task's failed path.
            task.failed(null);
        }
    }
}
