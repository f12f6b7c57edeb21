/*
 * Runs an editable safety check. It loads the check's units and then its projects, lists the
 * projects filtered by unit and name, opens a project for entry, and submits the whole check from
 * the title-bar button. Loading is chained: getCheckUnit puts a leading "-1" unit labeled 全部 in
 * place as the selection and then triggers the refresh layout, whose onRefresh fetches the
 * projects. Pull-to-refresh and the refresh event therefore re-fetch only projects. checkProjects
 * keeps the full server list, and showCheckProject builds the shown rows from it using the current
 * unit and the search text. Submitting sets the status to "1", uploads checkInfo, and on success
 * posts two events and closes.
 */
package com.rk.android.module_fuelgas.ui.manage;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.adapter.SafeCheckProjectAdapter;
import com.rk.android.module_fuelgas.ui.manage.adapter.SafeCheckUnitAdapter;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckProject;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckUnit;
import com.rk.android.module_fuelgas.ui.manage.entity.SafeCheckInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util4.ToastUtils2;

/***
 * 安全检查工作台
 * */

public class SafeCheckListActivity extends FuelGasBaseActivity implements TextView.OnEditorActionListener, OnRefreshListener {

    @BindView(R2.id.rvTitle)
    public RecyclerView rvTitle;
    @BindView(R2.id.etSearch)
    public EditText etSearch;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Passed in as the "entity" extra. doSubmit changes its status, and its status and qcId travel
     * with each opened project.
     */
    public SafeCheckInfo checkInfo;

    public SafeCheckProjectAdapter projectAdapter;


    /**
     * Full list from the last successful fetch; null until then. A failed refetch empties the
     * adapter but leaves this list unchanged.
     */
    public List<CheckProject> checkProjects;
    public CheckUnit selectCheckUnit;
    /**
     * Kept even before data arrives, so a search entered early is applied once projects load.
     */
    public String searchContent;
    public SafeCheckUnitAdapter unitAdapter;

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_safe_check_list;
    }

    /**
     * Uploads checkInfo with status "1". The old status is saved first and restored in onFailure,
     * so a failed or rejected upload leaves checkInfo as it was and a retry starts from the same
     * state.
     */
    private void doSubmit() {
        final String previousStatus = checkInfo.getQcStatus();
        checkInfo.setQcStatus("1");
        FuelGasApi.gasApiService().uploadSafeCheck(checkInfo)
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<Boolean>(this, true) {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        checkInfo.setQcStatus(previousStatus);
                        ToastUtils2.showShortToast(msg);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // A false result counts as failure and takes the same restore-and-toast
                        // path.
                        if (!aBoolean) {
                            onFailure(null, "任务上报失败");
                            return;
                        }

                        ToastUtils2.showShortToast("巡检任务完成");
                        // Two event codes are posted before closing so that subscribers elsewhere
                        // can react to the finished check.
                        EventBus.getDefault().post(new MessageEvent<>(589828));
                        CommonHelper.postMessage(589829, EventBus.getDefault());
                        doFinish();
                    }
                });
    }

    /**
     * Each outcome first ends the refresh animation started by autoRefresh or by a pull; the null
     * check covers the field having been cleared by unbind. On an error or an empty result the
     * visible list is emptied and a toast is shown.
     */
    private void getCheckProject() {
        FuelGasApi.gasApiService().getCheckProjects(checkInfo.getQcId())
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<List<CheckProject>>(this, false) {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        projectAdapter.setNewData(new ArrayList<>());
                        ToastUtils2.showShortToast(msg);
                    }

                    @Override
                    public void onSuccess(List<CheckProject> checkProjects) {

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (checkProjects == null || checkProjects.size() <= 0) {
                            onFailure(null, "获取巡检项失败");
                            return;
                        }

                        SafeCheckListActivity.this.checkProjects = checkProjects;
                        showCheckProject();

                    }
                });
    }

    /**
     * Fetches units for exaId. On a non-empty result it fills the strip, sets the selection and
     * starts the project load through autoRefresh. On an error or an empty result it only ends the
     * refresh and shows a toast, so no projects load.
     */
    private void getCheckUnit() {
        FuelGasApi.gasApiService().getCheckUnits(checkInfo.getExaId())
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<List<CheckUnit>>(this, false) {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        ToastUtils2.showShortToast(msg);
                    }

                    @Override
                    public void onSuccess(List<CheckUnit> checkUnits) {
                        if (checkUnits == null || checkUnits.size() <= 0) {
                            onFailure(null, "获取检查单元失败");
                            return;
                        }

                        // With the "-1" unit first, the default selection shows all projects.
                        List<CheckUnit> mUnitList = new ArrayList<>();
                        mUnitList.add(new CheckUnit("-1", "全部"));
                        mUnitList.addAll(checkUnits);

                        unitAdapter.setNewData(mUnitList);
                        selectCheckUnit = mUnitList.get(0);
                        unitAdapter.setSelect(selectCheckUnit);

                        // autoRefresh shows the refresh header and calls onRefresh, which fetches
                        // the projects; this depends on initData having registered the listener.
                        refreshLayout.autoRefresh();

                    }
                });
    }

    /**
     * Every refresh, whether pulled, automatic or caused by an event, reloads only the projects;
     * the units are fetched once.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getCheckProject();
    }

    /**
     * Makes no change until a unit is selected and projects have loaded. After that it builds a
     * new list from checkProjects: unit "-1" applies only the name filter, and any other unit also
     * requires a matching unitId. Example: search "gas" with unit "-1" keeps every project whose
     * name contains "gas", while with unit "2" it keeps only those that also have unitId "2".
     */
    private void showCheckProject() {
        if (selectCheckUnit == null || checkProjects == null) {
            return;
        }
        List<CheckProject> projects = new ArrayList<>();

        if ("-1".equals(selectCheckUnit.getUnitId())) {
            if (TextUtils.isEmpty(searchContent)) {
                projects.addAll(checkProjects);
            } else {
                for (CheckProject project : checkProjects) {
                    if (project.getProName().contains(searchContent)) {
                        projects.add(project);
                    }
                }
            }
        } else {
            for (CheckProject project : checkProjects) {
                if (selectCheckUnit.getUnitId().equals(project.getUnitId())) {

                    if (TextUtils.isEmpty(searchContent)) {
                        projects.add(project);
                    } else {
                        if (project.getProName().contains(searchContent)) {
                            projects.add(project);
                        }
                    }

                }
            }
        }

        // checkProjects is never narrowed, so clearing the search or picking 全部 restores all rows.
        projectAdapter.setNewData(projects);

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only event code 589826 acts, starting a project refetch through autoRefresh; all other
        // codes are ignored.
        switch (event.getMsgWhat()) {
            case 589826:
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void initUI() {
        setTitle("安全检查");
        // This right-hand title text is the submit trigger handled by doRightTv1.
        setRightTv1("确定");

        // Both adapters are created here, and initListener attaches handlers to them, so this must
        // run first.
        unitAdapter = new SafeCheckUnitAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(linearLayoutManager);
        rvTitle.setAdapter(unitAdapter);

        projectAdapter = new SafeCheckProjectAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(projectAdapter);
    }

    @Override
    public void initData() {
        checkInfo = (SafeCheckInfo) getIntent().getSerializableExtra("entity");
        if (checkInfo == null) {
            ToastUtils2.showShortToast("数据有误");
            doFinish();
            return;
        }
        // The refresh header does not push the list down while refreshing.
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Must be registered before getCheckUnit, whose success path starts the project load
        // through autoRefresh.
        refreshLayout.setOnRefreshListener(this);
        getCheckUnit();
    }

    @Override
    public void initListener() {
        etSearch.setOnEditorActionListener(this);
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCheckUnit = (CheckUnit) unitAdapter.getItem(position);
                unitAdapter.setSelect(selectCheckUnit);
                showCheckProject();
            }
        });
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CheckProject item = projectAdapter.getItem(position);
                // qcId is written onto the listed project object itself before it is passed on, so
                // the content screen receives the check's id with the project.
                item.setQcId(checkInfo.getQcId());
                Intent intent = new Intent();
                intent.putExtra("status", checkInfo.getQcStatus());
                intent.putExtra("entity", item);
                toActivity(SafeCheckContentActivity.class, intent);
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(etSearch);
            searchContent = CommonHelper.trimmedEditText(etSearch);
            showCheckProject();
            return true;
        }
        return false;
    }

    @Override
    public void doRightTv1() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("提示")
                .content("确定已完成巡检？")
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        doSubmit();
                    }
                })
                .build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
