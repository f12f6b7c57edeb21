/*
 * Shows a pull-to-refresh list of grids fetched from the service and returns the one the user taps
 * to the calling activity as an activity result. initData builds an empty adapter and starts an
 * automatic refresh, which reaches getData through onRefresh; getData replaces the adapter
 * contents with the children of the first grid in the response, or shows an error and empties the
 * list. initListener uses the adapter that initData creates, so it must run after it.
 */
package com.rk.android.module_yingji.ui.ent;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module.grid.entity.BaGrid;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.ui.ent.adapter.EntGridSelectorAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.callback.StringResultCallback;

import retrofit2.Call;

import app.util4.ToastUtils2;

public class EntGridSelectorActivity extends YingJiBaseActivity implements OnRefreshListener {
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Starts empty and is refilled on each refresh; the item listener reads clicked grids from it.
     */
    public EntGridSelectorAdapter selectorAdapter;

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_event_list;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initData() {
        setTitle("选择网格");
        // An empty list gives the RecyclerView an adapter before the first response arrives.
        selectorAdapter = new EntGridSelectorAdapter(new ArrayList<BaGrid>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectorAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Content ignores touches while refreshing, so a grid cannot be picked from a list that is
        // about to be replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        //设置下拉刷新
        refreshLayout.setEnableRefresh(true);
        // Triggers onRefresh, and so the first request, without the user pulling down.
        refreshLayout.autoRefresh();
    }


    @Override
    public void initListener() {
        selectorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the current data, in which case the
                // tap is ignored.
                BaGrid baGrid = selectorAdapter.getItem(position);
                if (baGrid == null) {
                    return;
                }
                Intent intent = new Intent();
                // putExtra needs BaGrid to be Parcelable or Serializable; the result carries the
                // chosen grid under the key "grid" together with RESULT_OK.
                intent.putExtra("grid", baGrid);
                setResult(RESULT_OK, intent);
                doFinish();
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every pull, including the automatic one from initData, sends a fresh request.
        getData();
    }

    private void getData() {
        RetrofitUtil_String retrofitUtil_string = new RetrofitUtil_String(EntGridSelectorActivity.this, true);

        // The request arguments are fixed, so every refresh asks for the same list.
        Call<String> call = CommonHelper.createYingJiService(YingJiServiceApi.class)
                .getGridList("6df7ed231c3344bda763389e152c8261", "8", "1");

        retrofitUtil_string.sendRequest(call, new StringResultCallback() {
            @Override
            public void failed(String errorMsg) {
                // unbind nulls this field, so a response arriving after the screen is gone skips
                // the refresh layout.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                ToastUtils2.showShortToast(errorMsg);
                // Clearing the list on failure keeps grids from an earlier refresh from being
                // chosen.
                selectorAdapter.setNewData(new ArrayList<BaGrid>());
            }

            @Override
            public void success(String resultJson) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                Type type = new TypeToken<DataResult<List<BaGrid>>>() {
                }.getType();
                DataResult<List<BaGrid>> dataResult = CommonHelper.fromJsonType(resultJson, type);
                // A response counts as valid only when its message is exactly "success" and it
                // holds at least one grid; otherwise failed runs, which stops the refresh again
                // harmlessly, shows the message and empties the list.
                if (!"success".equals(dataResult.getMessage()) || dataResult.getData() == null || dataResult.getData().size() <= 0) {
                    failed("获取归属网格失败");
                    return;
                }

                // The selectable grids are the children of the first returned grid
                BaGrid baGrid = dataResult.getData().get(0);
                // Example: data [A] where A has children [x, y] fills the list with x and y; if A
                // is null or has no children, the list is emptied and the error is shown.
                if (baGrid == null || baGrid.getChildList() == null || baGrid.getChildList().size() <= 0) {
                    failed("获取归属网格失败");
                    return;
                }
                selectorAdapter.setNewData(baGrid.getChildList());
            }
        });
    }
}
