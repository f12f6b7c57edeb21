/*
 * Lets the user tick several LawUser entries from a list fetched for the execId, girdId and
 * statusCode passed in the intent. The chosen entries go back to the caller under "selects".
 * initData checks the three extras and closes the screen if any is empty. Otherwise it creates the
 * adapter and the selectLawPeoples list, which both sides share, and starts a refresh that loads
 * the list. Taps on a row's llLayout toggle entries in that shared list. The title bar's right
 * button returns the list.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_yingji.entity.LawUser;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.adapter.SelectLawPeopleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.util4.ToastUtils2;

/**
 * @描述：选择执法人员
 */
public class SelectLawPeopleActivity extends FuelGasBaseActivity implements OnRefreshListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public SelectLawPeopleAdapter peopleAdapter;

    /**
     * These are read once from the intent in initData and passed unchanged to getGridPeopleList on
     * every refresh.
     */
    public String execId, girdId, statusCode;
    /**
     * The same list instance is handed to the adapter and changed in place on each toggle. Being
     * an ArrayList, it can be put straight into the result intent.
     */
    public ArrayList<LawUser> selectLawPeoples;

    /**
     * The response comes wrapped in DataResult_, and the list is inside getData(). A null wrapper,
     * null data or an empty list all count as no people. Example: data holding 0 users takes the
     * onFailure path with its own toast.
     */
    private void getData() {
        FuelGasApi.apiService().getGridPeopleList(execId, girdId, statusCode)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<DataResult_<List<LawUser>>>(this, true) {
                    @Override
                    public void onSuccess(DataResult_<List<LawUser>> alarmTrackResult) {
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                        if (alarmTrackResult != null && alarmTrackResult.getData() != null && alarmTrackResult.getData().size() > 0) {
                            peopleAdapter.setNewData(alarmTrackResult.getData());
                        } else {
                            onFailure(null, "暂无执法人员");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                        ToastUtils2.showShortToast(message);
                    }
                });
    }


    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        setTitle("检查人员列表");
        setRightTv1("确定");

        execId = getIntent().getStringExtra("execId");
        girdId = getIntent().getStringExtra("girdId");
        statusCode = getIntent().getStringExtra("statusCode");

        // If any of the three is null or empty, the screen shows a toast and closes without
        // creating the adapter or making a request.
        if (TextUtils.isEmpty(execId) || TextUtils.isEmpty(girdId) || TextUtils.isEmpty(statusCode)) {
            ToastUtils2.showShortToast("数据有误");
            doFinish();
        } else {
            peopleAdapter = new SelectLawPeopleAdapter();
            selectLawPeoples = new ArrayList<>();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(peopleAdapter);
            // Passing the shared list lets the adapter know which rows are selected when it draws
            // them.
            peopleAdapter.setSelectedPeoples(selectLawPeoples);

            refreshLayout.setEnableHeaderTranslationContent(false);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_safe_check_detail;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void initListener() {
        peopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                LawUser user = peopleAdapter.getItem(position);
                if (user == null) return;
                // Only taps on the llLayout child toggle selection; other child views are ignored
                // here.
                if (view.getId() == R.id.llLayout) {
                    // contains and remove compare with LawUser.equals, so tapping a selected entry
                    // again removes it.
                    if (selectLawPeoples.contains(user)) {
                        selectLawPeoples.remove(user);
                    } else {
                        selectLawPeoples.add(user);
                    }
                    // The list is handed over again and the whole adapter refreshed, so every
                    // row's selection mark matches the list after the toggle.
                    peopleAdapter.setSelectedPeoples(selectLawPeoples);
                    peopleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();
        List<LawUser> checkPeoples = peopleAdapter.getData();
        if (checkPeoples != null && checkPeoples.size() > 0) {
            List<LawUser> selects = new ArrayList<>();
            for (LawUser user : checkPeoples) {
                if (user != null && user.isSelect()) selects.add(user);
            }
            if (selectLawPeoples != null && selectLawPeoples.size() > 0) {
                Intent intent = new Intent();
                // The extra holds the toggled list in the order the entries were tapped, not in
                // list order.
                intent.putExtra("selects", selectLawPeoples);
                setResult(RESULT_OK, intent);
                doFinish();
            } else {
                ToastUtils2.showShortToast("请选择执法人员");
            }
        } else {
            // No setResult call is made here, so the caller gets the activity's default result,
            // RESULT_CANCELED.
            doFinish();
        }
    }
}
