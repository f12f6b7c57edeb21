/*
 * Shows an enterprise's pollutant discharge permit fields and a list of monitored substances.
 * initData reads entId, attaches an empty adapter and requests both with EntHbyjwzTask.
 * onMessageEvent fills the permit views and the list from one MsgListResult on 100210, and shows a
 * no-data toast on 100211. Row taps are received but do nothing.
 */
package com.rk.android.dongchangfu.ui.service.source.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MsgListResult;
import com.rk.android.dongchangfu.entity.source.PwxkInfo;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.source.view.NonScrollListView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.adapter.EntHbyjwzAdapter;
import app.util4.ToastUtils2;

import task.EntHbyjwzTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 环保监测物质列表
 */

public class EntHbyjwzFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    public TextView pwxkzCodeView;
    public TextView pwxkzValidityView;
    public TextView zbO2View;
    public TextView zbNh3NView;
    public TextView zbSo2View;
    public TextView zbNoxView;

    public NonScrollListView listView;
    public TextView emptyTipView;

    public EntHbyjwzAdapter adapter;

    /**
     * Read from the arguments under "entId"; when it is empty, initData returns before the adapter
     * is created or any request is sent.
     */
    public String entId;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hbyj, container, false);
    }

    @Override
    public void initView(View rootView) {
        pwxkzCodeView = (TextView) rootView.findViewById(R.id.tvPwxkzCode);
        pwxkzValidityView = (TextView) rootView.findViewById(R.id.tvPwxkzYxq);
        zbO2View = (TextView) rootView.findViewById(R.id.tvPwxkzzbO2);
        zbNh3NView = (TextView) rootView.findViewById(R.id.tvPwxkzzbNh3N);
        zbSo2View = (TextView) rootView.findViewById(R.id.tvPwxkzzbSo2);
        zbNoxView = (TextView) rootView.findViewById(R.id.tvPwxkzzbNox);

        listView = (NonScrollListView) rootView.findViewById(R.id.noList);
        emptyTipView = (TextView) rootView.findViewById(R.id.tvEmptyTip);
    }

    @Override
    public void initListener() {
       listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        entId = getArguments().getString("entId");
        if(TextUtils.isEmpty(entId)){
            return;
        }
        // The adapter is attached before the request, so the 100210 handler has a list to fill.
        adapter = new EntHbyjwzAdapter(mActivity, new ArrayList<>());
        listView.setAdapter(adapter);

        // Sent without a progress dialog; an exception is routed to task.failed(null).
        EntHbyjwzTask task = new EntHbyjwzTask(mActivity,false, entId);
        try {
            new RetrofitUtil_String(task.activity, task.showDialog)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .getEntHbyjwz(task.entId), task);
        } catch (Exception e) {
            e.printStackTrace();
            task.failed(null);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100210:
                MsgListResult reault = (MsgListResult) event.getMsgObj();
                // One response carries both parts. The permit object may be null, in which case
                // the six permit views keep their current text while the list is still updated.
                PwxkInfo pwxkInfo = reault.getPwxkInfo();
                if(pwxkInfo!=null){
                    pwxkzCodeView.setText(pwxkInfo.getPwxkzCode());
                    pwxkzValidityView.setText(pwxkInfo.getPwxkzYxq());

                    zbNh3NView.setText(pwxkInfo.getPwxkzzbNh3N());
                    zbO2View.setText(pwxkInfo.getPwxkzzbO2());
                    zbNoxView.setText(pwxkInfo.getPwxkzzbNox());
                    zbSo2View.setText(pwxkInfo.getPwxkzzbSo2());
                }

                List wzInfoList = reault.getResult();
                if(wzInfoList==null){
                    // A null list is treated as empty, which clears the adapter and shows the
                    // empty tip.
                    wzInfoList = new ArrayList<>();
                }

                adapter.setItems(wzInfoList);
                // The tip shows only for zero items: three substances hide it, and none shows it.
                emptyTipView.setVisibility(wzInfoList.size() == 0?View.VISIBLE:View.GONE);
                break;
            case 100211:
                ToastUtils2.showShortToast("暂无数据");
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
