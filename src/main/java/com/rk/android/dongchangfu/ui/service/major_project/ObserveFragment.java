/*
 * Shows a searchable list of ObserveResp rows split into two tabs, "0" and "1", with the current
 * one held in tabType. Pull-to-refresh clears the search box and reloads the current tab. The
 * search icon or the keyboard's search key reloads using the typed text and shows a loading
 * indicator. loadData remembers which tab it asked for and drops any answer that arrives after the
 * user has switched tabs. Clicks open ObserveActivity with the row and tabType: the tvInsert
 * button works in either tab, but a whole-row click works only in tab "1".
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project.adapter.ObserveAdapter;
import com.rk.android.dongchangfu.ui.service.major_project.bean.ObserveResp;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;

import app.nav.UserSession;

public class ObserveFragment extends BaseFragment implements OnRefreshListener, TextView.OnEditorActionListener {
    @BindView(R.id.ivSearchRight)
    public ImageView ivSearchRight;
    @BindView(R.id.rlSearch)
    public RelativeLayout rlSearch;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.tvDb)
    public TextView tvDb;
    @BindView(R.id.tvYb)
    public TextView tvYb;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public ObserveAdapter adapter;
    /**
     * Only "0" or "1" are set by the code; it picks the endpoint in loadData, is passed to
     * adapter.setTimeType, and goes to ObserveActivity as "other_key". The start value "0" matches
     * tvDb being selected in initData.
     */
    public String tabType = "0";

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_major_project_observe, container, false);
    }

    @Override
    public void initData() {
        // Starts with an empty list; initListener registers its click listeners on this adapter,
        // so the adapter must exist by then.
        adapter = new ObserveAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        tvDb.setSelected(true);
        tvYb.setSelected(false);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // Only the tvInsert child opens ObserveActivity; clicks on any other child id fall through
        // to default and do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check ignores a click at a position where the adapter returns no item.
                ObserveResp bean = (ObserveResp) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tvInsert:
                        Intent intent = new Intent();
                        intent.putExtra("entity_key", bean);
                        intent.putExtra("other_key", tabType);
                        toActivity(ObserveActivity.class,intent);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ObserveResp bean = (ObserveResp) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // In tab "0" a row click does nothing, so there the detail screen opens only
                // through tvInsert.
                if ("1".equals(tabType)) {
                    Intent intent = new Intent();
                    intent.putExtra("entity_key", bean);
                    intent.putExtra("other_key",tabType);
                    toActivity(ObserveActivity.class,intent);
                }
            }
        });
    }

    @Override
    public void initView(View v) {
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading waits until the fragment is first shown; autoRefresh leads to onRefresh, which
        // calls loadData(false).
        refreshLayout.autoRefresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @OnClick({R.id.ivSearchRight, R.id.ivSearch, R.id.tvDb, R.id.tvYb})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearchRight:
                // Swaps the search icon for the search bar; onRefresh swaps them back.
                ivSearchRight.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.ivSearch:
                // Loads directly rather than through refreshLayout, so the typed text is kept and
                // the loading indicator shows.
                loadData(true);
                KeyboardUtils.hideSoftInput(etSearch);
                break;
            case R.id.tvDb:
                // Clicking the tab already selected returns early, so it neither clears the list
                // nor reloads.
                if ("0".equals(tabType)) {
                    return;
                }
                tvDb.setSelected(true);
                tvYb.setSelected(false);
                tabType = "0";
                // Clears the old tab's rows at once so they are not shown under the new tab while
                // it loads.
                adapter.setNewData(null);
                // A refresh still running for the other tab does not start again, and its answer
                // is dropped, so this tab is loaded here.
                if (!refreshLayout.autoRefresh()) {
                    loadData(false);
                }
                break;
            case R.id.tvYb:
                if ("1".equals(tabType)) {
                    return;
                }
                tvDb.setSelected(false);
                tvYb.setSelected(true);
                tabType = "1";
                adapter.setNewData(null);
                if (!refreshLayout.autoRefresh()) {
                    loadData(false);
                }
                break;
            default:
                break;
        }
    }

    public final void loadData(boolean showLoading) {
        // Captured at send time so the callbacks can tell whether the answer still belongs to the
        // shown tab. Example: a "0" request is sent, the user picks tvYb so tabType becomes "1",
        // and then the "0" answer arrives; "0" differs from "1", so success returns without
        // touching the list or the refresh state.
        final String requestTab = tabType;
        // With any tabType other than "0" or "1" no request is sent and a running refresh is never
        // finished.
        if ("0".equals(tabType)) {
            new RetrofitUtil_Data<List<ObserveResp>>(mActivity, showLoading) {

            }.sendRequest(CommonHelper.createService(RequestService.class).getProjectDb(UserSession.getUserId(), etSearch.getText().toString()), new DataCallback<List<ObserveResp>>() {

                @Override
                public void success(DataResult_<List<ObserveResp>> dataResult) {
                    if (!requestTab.equals(tabType)) {
                        return;
                    }
                    // refreshLayout is null once the view binding has been cleared, and a response
                    // can arrive after that.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    // A null result leaves the list as it is, which after a tab switch means
                    // empty.
                    if (dataResult == null) {
                        return;
                    }
                    // A response for a tab that is no longer selected was dropped above.
                    // The adapter gets the type before the rows so they bind with it.
                    adapter.setTimeType(tabType);
                    adapter.setNewData(dataResult.getData());
                }

                @Override
                public void failed(String msg) {
                    // A failure leaves the rows unchanged and finishes the refresh only if the
                    // user is still on the tab the request was for.
                    if (requestTab.equals(tabType) && refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                }

            });

        } else if ("1".equals(tabType)) {
            new RetrofitUtil_Data<List<ObserveResp>>(mActivity, showLoading) {

            }.sendRequest(CommonHelper.createService(RequestService.class).getProjectYb(UserSession.getUserId(), etSearch.getText().toString()), new DataCallback<List<ObserveResp>>() {

                @Override
                public void success(DataResult_<List<ObserveResp>> dataResult) {
                    if (!requestTab.equals(tabType)) {
                        return;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    if (dataResult == null) {
                        return;
                    }
                    adapter.setTimeType(tabType);
                    adapter.setNewData(dataResult.getData());
                }

                @Override
                public void failed(String msg) {
                    if (requestTab.equals(tabType) && refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                }

            });
        }
    }


    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the text first makes every pull refresh load the unfiltered list, because
        // loadData reads etSearch when it builds the request.
        etSearch.setText(null);
        ivSearchRight.setVisibility(View.VISIBLE);
        rlSearch.setVisibility(View.GONE);
        loadData(false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                loadData(true);
                KeyboardUtils.hideSoftInput(etSearch);
                return true;
            case EditorInfo.IME_ACTION_DONE:
                break;
        }
        return false;
    }

}
