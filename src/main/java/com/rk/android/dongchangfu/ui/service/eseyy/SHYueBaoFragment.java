package com.rk.android.dongchangfu.ui.service.eseyy;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ShenHeYueBaoAdapter;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.request.MonthlyInfoListRequest;
import app.request.ListSyncCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment listing SH YueBao entries. Loads start through the refresh header, and the list is
 * filled only when message 100127 arrives, not from the request call itself.
 */
public class SHYueBaoFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public ShenHeYueBaoAdapter adapter;
    public String entityKey,subEntityKey;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sh_yuebao, container, false);
    }

    @Override
    public void initData() {
        // getArguments() must be non-null. entityKey is sent with every request, and subEntityKey
        // is handed to the adapter with each data set.
        entityKey = getArguments().getString("key_entity");
        subEntityKey = getArguments().getString("key_entity_1");
        // The adapter starts empty and receives rows only in onMessageEvent.
        adapter = new ShenHeYueBaoAdapter(getActivity(), new ArrayList<>());
        adapter.openLoadAnimation(819);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 列表分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shenhe_list_divider));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // The first load goes through the refresh header, so the initial fetch and pull-down share
        // the onRefresh path.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        refreshLayout.setEnableHeaderTranslationContent(false);//下拉时内容不随头部移动
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100123:
                // 100123 reloads the list by replaying the header refresh.
                refreshLayout.autoRefresh();
                break;
            case 100127:
                // 收到审核月报列表数据
                List list = (List) event.getMsgObj();
                adapter.setTypeAndData(subEntityKey, list);
                // finishRefresh is needed on both 100127 and 100128. Without it the header keeps
                // spinning, and setDisableContentWhenRefresh(true) keeps the list blocked.
                refreshLayout.finishRefresh();
                break;
            case 100128:
                refreshLayout.finishRefresh();
                break;
            default:
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // false turns off the progress dialog, since the refresh header already shows activity.
        ListSyncCallback callback = new ListSyncCallback(getActivity(), false, entityKey);
        try {
            new MonthlyInfoListRequest(callback, callback.activity, callback.showProgress)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                    .getYueBaoShenHe(callback.key), callback);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building or sending the request goes to the same onFailure path
            // as a failed request.
            callback.onFailure(e.getMessage());
        }
    }
}
