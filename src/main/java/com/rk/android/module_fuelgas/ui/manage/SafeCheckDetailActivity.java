/*
 * Shows one safety check for viewing only. It reads the SafeCheckInfo passed as the "entity"
 * extra, fills a header with summary fields, and then loads the check's units and its projects,
 * one after the other, into the list under that header. The unit request runs first. On success it
 * puts a leading "-1" unit labeled 全部 in place as the selection and only then requests projects,
 * so a selection always exists when projects arrive. checkProjects holds the full server list, and
 * showCheckProject builds the visible rows from it using the selected unit and the search text.
 * Tapping a project opens SafeCheckContentActivity with the check's status.
 */
package com.rk.android.module_fuelgas.ui.manage;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util4.ToastUtils2;

/***
 *
 *
 * 安全检查详情,查看功能
 * */

public class SafeCheckDetailActivity extends FuelGasBaseActivity implements TextView.OnEditorActionListener {

    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * These header views are looked up by hand in addHeaderView because they live in the inflated
     * header, not in the bound layout.
     */
    public TextView tvCheckContent;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public TextView tvCheckEnt;
    public TextView tvCheckForm;
    public TextView tvCheckPeople;
    public RecyclerView rvTitle;
    public EditText etSearch;

    /**
     * Set from the launching intent in initData; every request and every header field reads from
     * it.
     */
    public SafeCheckInfo checkInfo;

    public SafeCheckProjectAdapter projectAdapter;


    /**
     * Full project list from the last successful fetch. It stays null until then, which is why the
     * unit-click and search handlers check it before filtering.
     */
    public List<CheckProject> checkProjects;
    /**
     * Currently chosen unit; a unitId of "-1" means no unit filter.
     */
    public CheckUnit selectCheckUnit;
    /**
     * Trimmed text from the last search action; null or empty means no name filter.
     */
    public String searchContent;
    public SafeCheckUnitAdapter unitAdapter;

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_safe_check_detail;
    }

    /**
     * Inflates the summary header into the project list, looks up its views and builds the
     * horizontal unit strip inside it. Passing the RecyclerView's parent with attachToRoot false
     * gives the header layout params without adding it to that parent, because the adapter holds
     * it. Must run after projectAdapter exists and before initListener, which attaches a click
     * handler to unitAdapter.
     */
    private void addHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.module_fuel_layout_safe_check_detail_header, (ViewGroup) recyclerView.getParent(), false);
        projectAdapter.addHeaderView(headerView);

        tvCheckContent = headerView.findViewById(R.id.tvCheckContent);
        tvStartTime = headerView.findViewById(R.id.tvStartTime);
        tvEndTime = headerView.findViewById(R.id.tvEndTime);
        tvCheckEnt = headerView.findViewById(R.id.tvCheckEnt);
        tvCheckForm = headerView.findViewById(R.id.tvCheckForm);
        tvCheckPeople = headerView.findViewById(R.id.tvCheckPeople);
        rvTitle = headerView.findViewById(R.id.rvTitle);
        etSearch = headerView.findViewById(R.id.etSearch);
        // The search box lives in the header, so its editor listener is set here rather than in
        // initListener.
        etSearch.setOnEditorActionListener(this);

        unitAdapter = new SafeCheckUnitAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(linearLayoutManager);
        rvTitle.setAdapter(unitAdapter);

    }

    /**
     * Fetches projects for the check's qcId and, if the list is non-empty, stores and renders it.
     * A null or empty result goes through onFailure, so the user sees a toast just as for a
     * request error, and any earlier list stays in place.
     */
    private void getCheckProject() {
        FuelGasApi.gasApiService().getCheckProjects(checkInfo.getQcId())
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<List<CheckProject>>(this, true) {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils2.showShortToast(msg);
                    }

                    @Override
                    public void onSuccess(List<CheckProject> checkProjects) {
                        if (checkProjects == null || checkProjects.size() <= 0) {
                            onFailure(null, "获取检查单元失败");
                            return;
                        }

                        SafeCheckDetailActivity.this.checkProjects = checkProjects;
                        showCheckProject();

                    }
                });
    }

    /**
     * Fetches the units for the check's exaId and chains into getCheckProject only on a non-empty
     * result. A failure or an empty list stops the chain, and no projects are loaded.
     */
    private void getCheckUnit() {
        FuelGasApi.gasApiService().getCheckUnits(checkInfo.getExaId())
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<List<CheckUnit>>(this, true) {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils2.showShortToast(msg);
                    }

                    @Override
                    public void onSuccess(List<CheckUnit> checkUnits) {
                        if (checkUnits == null || checkUnits.size() <= 0) {
                            onFailure(null, "获取检查单元失败");
                            return;
                        }

                        // A synthetic unit with id "-1" goes first so that position 0 shows every
                        // project; it is the default selection.
                        List<CheckUnit> mUnitList = new ArrayList<>();
                        mUnitList.add(new CheckUnit("-1", "全部"));
                        mUnitList.addAll(checkUnits);

                        unitAdapter.setNewData(mUnitList);
                        selectCheckUnit = mUnitList.get(0);
                        unitAdapter.setSelect(selectCheckUnit);

                        // Projects are requested only after the selection is set, because
                        // showCheckProject reads selectCheckUnit without a null check.
                        getCheckProject();

                    }
                });
    }

    /**
     * Builds the visible list from checkProjects without changing that list. With unit "-1" only
     * the name filter applies. Otherwise a project must match the unit id and, when search text is
     * set, contain it in its name as a case-sensitive substring. Example: unit "3" with search
     * "gas" keeps a unit-3 project named "gas valve", drops a unit-3 "pipe" and drops every unit-4
     * project.
     */
    private void showCheckProject() {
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

        // Only the adapter rows are replaced; checkProjects is never narrowed, so picking 全部 again
        // restores every row.
        projectAdapter.setNewData(projects);

    }

    /**
     * No events are handled here; the empty body only satisfies the base class.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {
        setTitle("安全检查");

        // The project adapter must exist before addHeaderView, which attaches the header to it.
        projectAdapter = new SafeCheckProjectAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(projectAdapter);

        addHeaderView();
    }

    /**
     * Copies the summary fields from checkInfo into the header views, so addHeaderView must
     * already have run.
     */
    private void showData() {
        tvCheckContent.setText(checkInfo.getQcName());
        tvStartTime.setText(checkInfo.getBeginTime());
        tvEndTime.setText(checkInfo.getEndTime());
        // Shows the supply name when the unit type is "supply", and the company name in every
        // other case.
        tvCheckEnt.setText("supply".equals(checkInfo.getUnitType()) ? checkInfo.getSupplyName() : checkInfo.getCompName());
        tvCheckForm.setText(checkInfo.getExaName());
        tvCheckPeople.setText(checkInfo.getEmpName());
    }

    @Override
    public void initData() {
        checkInfo = (SafeCheckInfo) getIntent().getSerializableExtra("entity");
        // A missing extra closes the screen with a toast before any request is made.
        if (checkInfo == null) {
            ToastUtils2.showShortToast("数据有误");
            doFinish();
            return;
        }
        // Pull-to-refresh is off on this screen, so data loads once per launch.
        refreshLayout.setEnableRefresh(false);
        showData();
        getCheckUnit();
    }

    @Override
    public void initListener() {
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped unit becomes the filter and the strip highlights it. Filtering is
                // skipped until projects have loaded; the new selection is then applied when they
                // arrive.
                selectCheckUnit = (CheckUnit) unitAdapter.getItem(position);
                unitAdapter.setSelect(selectCheckUnit);
                if (checkProjects != null) {
                    showCheckProject();
                }
            }
        });
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The content screen receives the check's status together with the tapped project.
                intent.putExtra("status", checkInfo.getQcStatus());
                intent.putExtra("entity", (Serializable) projectAdapter.getItem(position));
                toActivity(SafeCheckContentActivity.class, intent);
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(etSearch);
            searchContent = CommonHelper.trimmedEditText(etSearch);
            if (checkProjects != null) {
                showCheckProject();
            }
            return true;
        }
        return false;
    }
}
