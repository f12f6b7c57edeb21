/*
 * Shows a pull-to-refresh list of EntYjya records for the id passed in the fragment arguments
 * under "entId". Tapping a row opens EntYjyaDetailActivity with that record. initData builds the
 * adapter and calls setRefreshing, which runs onPullDownToRefresh and sends a getEntYjya request
 * handled by an EntYjyaListTask. The list changes only when onMessageEvent receives code 100206,
 * which replaces the items and toggles the empty tip. Code 100207 just ends the refresh and shows
 * a toast. initView must run before initData and initListener, since both use listView.
 */
package com.rk.android.dongchangfu.ui.service.source.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntYjya;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.source.EntYjyaDetailActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import task.EntYjyaListTask;

import java.util.ArrayList;
import java.util.List;

import app.adapter.YjyaListAdapter;

import app.util4.ToastUtils2;

public class EntYjyaFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    public PullToRefreshListView listView;
    public YjyaListAdapter adapter;
    public TextView emptyTipView;
    public String entId;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.fragment_list, viewGroup, false);
    }

    @Override
    public void initData() {
        // The id is read once per initData call and kept in the field, because every later
        // pull-down reuses it for its request.
        entId = getArguments().getString("entId");
        // With an empty or missing id nothing else is set up: the adapter stays null, no listener
        // or adapter is attached and no refresh starts.
        if (TextUtils.isEmpty(entId)) {
            return;
        }
        adapter = new YjyaListAdapter(mActivity, new ArrayList<EntYjya>());

        // Only pulling from the top is enabled, which is why onPullUpToRefresh can stay empty.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        // Starting the refresh from code shows the header and calls onPullDownToRefresh, so the
        // first load needs no user gesture.
        listView.setRefreshing();
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.listView);
        emptyTipView = view.findViewById(R.id.tvEmptyTip);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header row, so positions are shifted by one
        EntYjya item = adapter.getItem(position - 1);
        Intent intent = new Intent();
        // The whole record travels in the intent under "entity_key", so EntYjya must be
        // Serializable or Parcelable for this putExtra call to compile.
        intent.putExtra("entity_key", item);
        toActivity(EntYjyaDetailActivity.class, intent);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100206:
                // The refresh is ended before the data is checked, so the header closes even when
                // the result is null or empty.
                listView.onRefreshComplete();

                // A null result is treated as an empty list, so the adapter is cleared and the
                // empty tip shows instead of stale rows.
                List<EntYjya> data = (List<EntYjya>) event.getMsgObj();
                if (data == null) {
                    data = new ArrayList<>();
                }
                adapter.setItems(data);
                emptyTipView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);

                break;

            // On this code the adapter keeps its previous items and the empty tip keeps its
            // previous visibility.
            case 100207:
                listView.onRefreshComplete();
                ToastUtils2.showShortToast("暂无数据");
                break;

            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The false flag becomes the task's showDialog, which is handed to RetrofitUtil_String
        // below.
        EntYjyaListTask listTask = new EntYjyaListTask(mActivity, false, entId);
        try {
            new RetrofitUtil_String(listTask.activity, listTask.showDialog)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .getEntYjya(listTask.entId), listTask);
        } catch (Exception e) {
            // Any exception while building or sending the request goes to the task's failed(null),
            // so the task handles it as a failed request.
            e.printStackTrace();
            listTask.failed(null);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
