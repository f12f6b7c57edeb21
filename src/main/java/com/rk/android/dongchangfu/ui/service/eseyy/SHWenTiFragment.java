/*
 * Shows a pull-to-refresh list filled from getWenTiShenHe. initData reads two arguments, builds
 * the adapter and starts a refresh. onRefresh then sends the request with a callback built from
 * wenTiType. The list is filled, or the spinner stopped, only when event 100129 or 100130 reaches
 * onMessageEvent. Event 100124 starts a fresh load.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ShenHeWenTiAdapter;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.request.WenTiListRequest;
import app.request.ListRefreshCallback;

import java.util.ArrayList;
import java.util.List;

public class SHWenTiFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ShenHeWenTiAdapter adapter;
    /**
     * wenTiType feeds the list request, and itemType is passed to the adapter along with each
     * loaded list.
     */
    public String wenTiType,itemType;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sh_wenti,container,false);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        wenTiType = getArguments().getString("key_entity");
        itemType = getArguments().getString("key_entity_1");

        adapter = new ShenHeWenTiAdapter(getActivity(),new ArrayList<>());
        adapter.openLoadAnimation(819);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(),R.drawable.shenhe_list_divider);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // autoRefresh reaches onRefresh through the listener registered in initListener, so the
        // first load needs that listener in place.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        // The header does not push the content down, and the list can't be touched while a refresh
        // or load runs.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        //设置刷新监听
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()){
            case 100124:
                refreshLayout.autoRefresh();
                break;
            case 100129:
                // The raw list goes to the adapter with itemType, then the spinner stops. Event
                // 100130 only stops the spinner.
                List list = (List) event.getMsgObj();
                adapter.setTypeAndData(itemType, list);
                refreshLayout.finishRefresh();
                break;
            case 100130:
                refreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        WenTiListRequest request;
        ListRefreshCallback callback = new ListRefreshCallback(getActivity(),false,
                wenTiType);
        try {
            request = new WenTiListRequest(callback, callback.activity, callback.showProgress);
            request.sendRequest(RequestUtil.getInstance()
                    .requestService().create(RequestService.class)
                    .getWenTiShenHe(callback.key), callback);
        } catch (Exception e) {
            // An exception while building or sending is printed and shown through the callback. In
            // this class finishRefresh is only called from onMessageEvent.
            e.printStackTrace();
            callback.showError(e.getMessage());
        }
    }
}
