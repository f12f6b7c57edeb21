/*
 * Shows one reported project: a header with name, field category, street and department, plus four
 * tabs (info, progress, procedure, problem) held in a pager. Each tab fragment gets the project
 * under "key_entity". `initData` builds the fragments from `project`, which `initUI` reads from
 * the intent, so the fragments only get a project if `initUI` has run first. The radio group and
 * the pager follow each other. Every switch sets `currentPage`, shows or hides `tvReport` and sets
 * `reportType`. The click handler uses those values to open the instructions screen or the report
 * screen for the current tab.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectInfoFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectProcedureFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectProgressFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectReportProblemFragment;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;

/**
 * 项目填报已填报项目详情
 */
public class ProjectReportDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rgTab)
    public RadioGroup rgTab;
    @BindView(R.id.viewPager)
    public ViewPagerFreeScroll viewPager;
    /**
     * Kept in tab order, so a list index equals the pager position and the `currentPage` value for
     * that tab.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Never filled here; the adapter receives it empty.
     */
    public List<String> titleList = new ArrayList<>();
    @BindView(R.id.rbProject)
    public RadioButton rbProject;
    @BindView(R.id.rbProgress)
    public RadioButton rbProgress;
    @BindView(R.id.rbProcedure)
    public RadioButton rbProcedure;
    @BindView(R.id.rbProblem)
    public RadioButton rbProblem;

    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvArea)
    public TextView tvArea;
    @BindView(R.id.tvStreet)
    public TextView tvStreet;
    @BindView(R.id.tvDept)
    public TextView tvDept;

    public ProjectBean project;
    /**
     * Ranges 0 to 3 following the selected tab; 0 (info) hides `tvReport` and makes its click do
     * nothing.
     */
    public int currentPage = 0;
    @BindView(R.id.tvPishi)
    public TextView tvPishi;
    @BindView(R.id.tvReport)
    public TextView tvReport;

    /**
     * "2" while the problem tab (page 3) is selected and "1" on the others; it is sent to the
     * instructions screen as "key_entity_2".
     */
    public String reportType;


    @Override
    public int setLayout() {
        return R.layout.activity_project_report_details;
    }

    @Override
    public void initData() {
        Fragment infoFragment = new ProjectInfoFragment();
        Bundle infoBundle = new Bundle();
        infoBundle.putSerializable("key_entity", project);
        // The info, progress and procedure fragments get "key_entity_1" = true; the problem
        // fragment gets only the project.
        infoBundle.putBoolean("key_entity_1", true);
        infoFragment.setArguments(infoBundle);
        fragmentList.add(infoFragment);

        Fragment progressFragment = new ProjectProgressFragment();
        Bundle progressBundle = new Bundle();
        progressBundle.putSerializable("key_entity", project);
        progressBundle.putBoolean("key_entity_1", true);
        progressFragment.setArguments(progressBundle);
        fragmentList.add(progressFragment);

        Fragment procedureFragment = new ProjectProcedureFragment();
        Bundle procedureBundle = new Bundle();
        procedureBundle.putSerializable("key_entity", project);
        procedureBundle.putBoolean("key_entity_1", true);
        procedureFragment.setArguments(procedureBundle);
        fragmentList.add(procedureFragment);

        Fragment problemFragment = new ProjectReportProblemFragment();
        Bundle problemBundle = new Bundle();
        problemBundle.putSerializable("key_entity", project);
        problemFragment.setArguments(problemBundle);
        fragmentList.add(problemFragment);

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // The page listener keeps the radio buttons, `currentPage`, `tvReport` and `reportType` in
        // step when the user swipes.
        viewPager.setOnPageChangeListener(this);
        // A limit of 4 covers the other three pages, so all four fragments stay alive while
        // paging.
        viewPager.setOffscreenPageLimit(4);

        // If the group listener is already attached, this also runs `onCheckedChanged`: it moves
        // to page 0, hides `tvReport` and sets `reportType` to "1".
        rbProject.setChecked(true);
    }

    @Override
    public void initUI() {
        project = (ProjectBean) getIntent().getSerializableExtra("key_entity");
        // With no project in the intent, the title and header stay unset.
        if (project == null)
            return;
        setTitle(project.getName());

        tvName.setText(project.getName());
        // Maps the field code to a category label: "1", "2" or "3" picks one of three labels (for
        // example "2" gives 社会民生), and any other value shows an empty string.
        tvArea.setText(project.getField().equals("1") ? "新旧动能转换产业项目" : project.getField().equals("2") ? "社会民生" : project.getField().equals("3") ? "城市基础设施建设" : "");
        tvStreet.setText(project.getBelongStreetTown());
        tvDept.setText(project.getDepartmentName());

    }

    @Override
    public void initListener() {
        rgTab.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Button ids map to pages 0–3; for example, checking `rbProcedure` shows page 2 and sets
        // `currentPage` to 2.
        if (checkedId == R.id.rbProject) {
            viewPager.setCurrentItem(0);
            currentPage = 0;
        } else if (checkedId == R.id.rbProgress) {
            viewPager.setCurrentItem(1);
            currentPage = 1;
        } else if (checkedId == R.id.rbProcedure) {
            viewPager.setCurrentItem(2);
            currentPage = 2;
        } else if (checkedId == R.id.rbProblem) {
            viewPager.setCurrentItem(3);
            currentPage = 3;
        }

        // Only pages 1–3 have a report screen in `onViewClicked`, so the report button is hidden
        // on the info tab.
        if (currentPage == 0) {
            tvReport.setVisibility(View.GONE);
        } else {
            tvReport.setVisibility(View.VISIBLE);
        }

        // For example, page 3 gives "2", and pages 0, 1 and 2 give "1".
        if (currentPage == 3) {
            reportType = "2";
        } else {
            reportType = "1";
        }
    }


    @OnClick({R.id.tvPishi, R.id.tvReport})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tvPishi:
                // The instructions screen receives the project id, the name and `reportType` as
                // "key_entity", "key_entity_1" and "key_entity_2".
                intent.putExtra("key_entity", project.getId());
                intent.putExtra("key_entity_1", project.getName());
                intent.putExtra("key_entity_2", reportType);
                AppUtils2.startActivityWithIntentAlt(this, ProjectReportInstructionsActivity.class, intent);
                break;
            case R.id.tvReport:
                // Pages 1, 2 and 3 open the progress, procedure or problem report screen, each
                // with the project id and name; page 0 matches no branch and starts nothing.
                if (currentPage == 1) {
                    intent.putExtra("key_entity", project.getId());
                    intent.putExtra("key_entity_1", project.getName());
                    AppUtils2.startActivityWithIntentAlt(this, ProjectReportProgressActivity.class, intent);
                } else if (currentPage == 2) {
                    intent.putExtra("key_entity", project.getId());
                    intent.putExtra("key_entity_1", project.getName());
                    AppUtils2.startActivityWithIntentAlt(this, ProjectReportProcedureActivity.class, intent);
                } else if (currentPage == 3) {
                    intent.putExtra("key_entity", project.getId());
                    intent.putExtra("key_entity_1", project.getName());
                    AppUtils2.startActivityWithIntentAlt(this, ProjectReportProblemActivity.class, intent);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking the button for this page fires `onCheckedChanged`, which asks the pager for the
        // page it already shows. `ViewPager` returns early for the current item, so the two
        // listeners do not loop.
        rbProject.setChecked(position == 0);
        rbProgress.setChecked(position == 1);
        rbProcedure.setChecked(position == 2);
        rbProblem.setChecked(position == 3);

        // `position` comes from the pager, so it is already in 0–3, matching `fragmentList`.
        currentPage = position;

        if (currentPage == 0) {
            tvReport.setVisibility(View.GONE);
        } else {
            tvReport.setVisibility(View.VISIBLE);
        }

        if (currentPage == 3) {
            reportType = "2";
        } else {
            reportType = "1";
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
