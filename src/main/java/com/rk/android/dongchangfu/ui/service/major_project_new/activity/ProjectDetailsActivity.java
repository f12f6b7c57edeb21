/*
 * Shows one project across five fragment pages under a sliding tab strip and launches an
 * instructions screen for it. initUI reads the project from the launching Intent's key_entity
 * extra and uses its name as the title. initData passes that same object to every page through its
 * arguments, so the pages get whatever project holds when initData runs. Page and tab selections
 * both update currentPage and reportType and hide tvPishi on the last page; a tvPishi click
 * forwards the project's id, its name and the current reportType.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectInfoFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectLeadInstructionsFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectProblemFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectProcedureFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectProgressFragment;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;

public class ProjectDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnTabSelectListener {

    @BindView(R.id.slidingTabLayout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tvPishi)
    public TextView tvPishi;
    @BindView(R.id.tvReport)
    public TextView tvReport;

    /**
     * fragments and tabTitles are index-aligned: index 3 is the ProjectProblemFragment page and
     * index 4 is the ProjectLeadInstructionsFragment page, the two indexes the selection handlers
     * test.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Null when the Intent had no key_entity extra. In that case the title is left unchanged, the
     * pages get a null entity, and a tvPishi click does nothing.
     */
    public ProjectBean project;
    public int currentPage = 0;
    /**
     * Holds "1" or "2" and is set on page or tab selection. It starts as "1", matching the first
     * tab.
     */
    public String reportType = "1";


    @Override
    public int setLayout() {
        return R.layout.activity_project_details;
    }

    @Override
    public void initData() {
        tabTitles.add("项目信息");
        tabTitles.add("项目进度");
        tabTitles.add("项目手续");
        tabTitles.add("项目问题");
        tabTitles.add("领导批示");

        Fragment infoFragment = new ProjectInfoFragment();
        Bundle infoArgs = new Bundle();
        // The first three pages receive the project plus key_entity_1 set to false; the problem
        // and instructions pages below get only the project.
        infoArgs.putSerializable("key_entity", project);
        infoArgs.putBoolean("key_entity_1", false);
        infoFragment.setArguments(infoArgs);
        fragments.add(infoFragment);

        Fragment progressFragment = new ProjectProgressFragment();
        Bundle progressArgs = new Bundle();
        progressArgs.putSerializable("key_entity", project);
        progressArgs.putBoolean("key_entity_1", false);
        progressFragment.setArguments(progressArgs);
        fragments.add(progressFragment);

        Fragment procedureFragment = new ProjectProcedureFragment();
        Bundle procedureArgs = new Bundle();
        procedureArgs.putSerializable("key_entity", project);
        procedureArgs.putBoolean("key_entity_1", false);
        procedureFragment.setArguments(procedureArgs);
        fragments.add(procedureFragment);

        Fragment problemFragment = new ProjectProblemFragment();
        Bundle problemArgs = new Bundle();
        problemArgs.putSerializable("key_entity", project);
        problemFragment.setArguments(problemArgs);
        fragments.add(problemFragment);

        Fragment instructionsFragment = new ProjectLeadInstructionsFragment();
        Bundle instructionsArgs = new Bundle();
        instructionsArgs.putSerializable("key_entity", project);
        instructionsFragment.setArguments(instructionsArgs);
        fragments.add(instructionsFragment);

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        viewPager.setOnPageChangeListener(this);
        // Five pages give the farthest page at most four neighbours, so a limit of 5 keeps every
        // page alive when it is off screen.
        viewPager.setOffscreenPageLimit(5);

        // The tab strip builds its tabs from the pager's adapter, so this call has to come after
        // setAdapter.
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public void initUI() {
        project = (ProjectBean) getIntent().getSerializableExtra("key_entity");
        if(project == null){
            return;
        }
        setTitle(project.getName());
    }

    @Override
    public void initListener() {
        slidingTabLayout.setOnTabSelectListener(this);
    }

    /**
     * Both bound views route here; only tvPishi acts, and only when project is set.
     */
    @OnClick({R.id.tvPishi, R.id.tvReport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPishi:
                if (project == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("key_entity", project.getId());
                intent.putExtra("key_entity_1", project.getName());
                // Sends reportType as set by the last page or tab selection, so opening from the
                // problem page sends "2" and from any other page where tvPishi shows sends "1".
                intent.putExtra("key_entity_2", reportType);
                AppUtils2.startActivityWithIntentAlt(this,ProjectReportInstructionsActivity.class,intent);
                break;
            case R.id.tvReport:
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent mMessageEvent) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs on swipes and on page changes made in code. Example: position 3 sets reportType to "2"
     * and keeps tvPishi visible; position 4 sets it back to "1" and hides tvPishi, so the button
     * is never offered on the instructions page.
     */
    @Override
    public void onPageSelected(int position) {
        slidingTabLayout.setCurrentTab(position);
        currentPage = position;
        if (currentPage == 3) {
            reportType = "2";
        } else {
            reportType = "1";
        }
        if (currentPage == 4) {
            tvPishi.setVisibility(View.GONE);
        } else {
            tvPishi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Repeats the state changes of onPageSelected without touching the tab strip or the pager, so
     * both paths leave currentPage, reportType and tvPishi the same for the same position.
     */
    @Override
    public void onTabSelect(int position) {
        currentPage = position;
        if (currentPage == 3) {
            reportType = "2";
        } else {
            reportType = "1";
        }
        if (currentPage == 4) {
            tvPishi.setVisibility(View.GONE);
        } else {
            tvPishi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabReselect(int position) {
        // Reselecting the tab already shown moves the pager to that position again.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
