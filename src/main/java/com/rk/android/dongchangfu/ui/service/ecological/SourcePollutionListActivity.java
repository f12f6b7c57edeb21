/*
 * Lists Ent records page by page with pull-to-refresh, lets the user search them by keyword near
 * the device's current location, and reports either the chosen record or a cancel over EventBus
 * before closing. The paged list uses the page-counter pattern: onRefresh resets page to 1,
 * onLoadMore advances it, and loadEntList's callback replaces or appends rows and moves page back
 * when a request fails. Location is tracked in parallel: initData starts LocationHelper once
 * permission is granted, and its callbacks keep the location field current. The search button
 * refuses to run until that field holds a fix.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import app.permission.PermissionRequester;

import android.Manifest;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.SourcePollutionAdapter;
import com.rk.android.dongchangfu.entity.DataPage;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;

import app.callback.LocationCallback;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import app.ecological.events.SourcePollutionCallback;
import app.ecological.events.SourcePollutionPageRequest;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

public class SourcePollutionListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LocationCallback {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    public EditText edtSearch;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.llClear)
    public LinearLayout llClear;

    public SourcePollutionAdapter adapter;

    public LocationHelper locationHelper;
    /**
     * Null until the first successful fix, and set back to null while a new fix is being taken or
     * after one fails.
     */
    public LatLng location;

    @Override
    public void initData() {
        adapter = new SourcePollutionAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.autoRefresh();

        // Permission is only requested when location is enabled; otherwise the GPS toast is shown,
        // location stays null and search stays blocked.
        if (LocationHelper.isLocationEnabled(this)) {
            new PermissionRequester(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                if (granted) {
                    // The helper is created once and reused if this callback runs again.
                    if (locationHelper == null)
                        locationHelper = new LocationHelper(this, this);
                    locationHelper.startLocating();
                } else {
                    ToastUtils2.showLongToast("请开启应用定位权限!");
                    // On denial the app's system settings page opens so the user can grant
                    // location there.
                    PermissionUtils.launchAppDetailsSettings();
                }
            });
        } else {
            ToastUtils2.showShortToast("请打开GPS!");
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        adapter.setOnItemClickListener(this);
        rlBack.setOnClickListener(this);
        rlOperateTxt.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        llClear.setOnClickListener(this);
        // The watcher only toggles the clear button; typing does not start a search.
        edtSearch.addTextChangedListener(searchTextWatcher);
    }

    @Override
    public void initUI() {
        tvTitle.setText("污染源");
        rlOperateTxt.setVisibility(View.VISIBLE);
        // The right-hand button shows the cancel label; its click handler posts the cancel event.
        tvOperate.setText("取消");
    }

    @Override
    public int setLayout() {
        return R.layout.source_pollution_list_activity;
    }

    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // The clear button is visible only while the field holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    llClear.setVisibility(View.GONE);
                } else {
                    llClear.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadEntList();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadEntList();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    public final void loadEntList() {
        RequestService service = CommonHelper.createService(RequestService.class);
        // Asks for 50 rows per page, while success() decides about further pages by comparing
        // against pageSize.
        Call<String> data = service.getAroundEntNewListData(page, 50,"", "", "","", "", "", null);
        new RetrofitUtil_Data<DataPage<List<Ent>>>(this, false) {
        }.sendRequest(data, new DataCallback<DataPage<List<Ent>>>() {
            @Override
            public void failed(String message) {
                if (page == 1)
                    adapter.setNewData(new ArrayList<>());
                // Example: page 4 fails, page becomes 3, and the next load-more requests page 4
                // again.
                if (page > 1)
                    --page;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void success(DataResult_<DataPage<List<Ent>>> data) {
                DataPage<List<Ent>> page_ = data.getData();
                // A page shorter than pageSize is taken as the last one and turns load-more off.
                if (page_.getResult().size() < pageSize) {
                    refreshLayout.setEnableLoadMore(false);
                } else
                    refreshLayout.setEnableLoadMore(true);
                if (page == 1)
                    adapter.setNewData(page_.getResult());
                else
                    adapter.addData(page_.getResult());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Clearing the old fix makes a search wait for the new one.
     */
    @Override
    public void detecting() {
        location = null;
    }

    @Override
    public void succeed(BDLocation bdLocation) {
        location = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
    }

    @Override
    public void failed() {
        location = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperateTxt:
                // event code the receiving screen listens for
                EventBus.getDefault().post(new MessageEvent<>(100295));
                doFinish();
                break;
            case R.id.llSearch:
                String contentStr = CommonHelper.trimmedEditText(edtSearch);
                RequestService service = CommonHelper.createService(RequestService.class);
                // Without a fix the search is refused and the user is told to try again later.
                if (location == null) {
                    ToastUtils2.showShortToast("正在定位,请稍后再试!");
                    break;
                }
                // Asks for the first page of up to 100 matches for the trimmed keyword around the
                // current fix; this request does not change page.
                Call<String> call = service.getAroundEntListData(location.latitude, location.longitude, 1000 * 1000, 1, 100, "", contentStr, "", "", "", "", "","");
                SourcePollutionPageRequest request = new SourcePollutionPageRequest(this, this, true);
                request.sendRequest(call, new SourcePollutionCallback(this));
                break;
            case R.id.llClear:
                // Emptying the field hides the clear button through the watcher, and autoRefresh
                // then reloads page 1 through onRefresh.
                edtSearch.setText("");
                if (refreshLayout != null)
                    refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Ent ent = (Ent) adapter.getData().get(position);
        // Posts the same code as the cancel button but with the Ent attached, so a receiver can
        // tell a selection from a cancel.
        EventBus.getDefault().post(new MessageEvent<>(100295, ent));
        doFinish();
    }
}
