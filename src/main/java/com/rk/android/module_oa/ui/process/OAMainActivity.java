/*
 * Shows four task lists in a pager that cannot be swiped, so only the tab views change the page.
 * initData builds four TaskFragment pages and their titles, gives them to a FragmentAdapter, keeps
 * every page alive offscreen and opens the first page. A fifth button does not switch pages: it
 * starts TaskTypeActivity and sets isAdd, so the next onResume jumps back to the first tab. The
 * activity finishes itself when onMessageEvent receives code 524289.
 */
package com.rk.android.module_oa.ui.process;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.module_oa.R;
import com.rk.android.module_oa.R2;
import com.rk.android.module_oa.base.OABusBaseActivity;

import app.nav.AppUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName OAMainActivity
 * @Description 程序Main
 */
public class OAMainActivity extends OABusBaseActivity {
    @BindView(R2.id.viewPager)
    public ViewPagerFreeScroll viewPager;
    @BindView(R2.id.tvTab1)
    public TextView tvTab1;
    @BindView(R2.id.tvTab2)
    public TextView tvTab2;
    @BindView(R2.id.tvTab4)
    public TextView tvTab4;
    @BindView(R2.id.tvTab5)
    public TextView tvTab5;

    /**
     * Filled by initTabs. The order in these lists fixes the page indexes 0 to 3 that the showTab
     * methods pass to setCurrentItem.
     */
    public List<Fragment> mFragments;
    public List<String> titles;
    public FragmentAdapter fragmentAdapter;

    /**
     * Set when the add button opens TaskTypeActivity. onResume reads it and clears it.
     */
    public boolean isAdd = false;

    @Override
    public int setLayout() {
        return R.layout.module_oa_activity_main;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 524289:
                doFinish();
                break;
        }
    }

    @Override
    public void initUI() {


    }

    @Override
    public void initData() {
        initTabs();

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        // With swiping off, pages change only through the showTab methods, so the selected tab and
        // the visible page stay in step.
        viewPager.setPagingEnabled(false);
        // The limit equals the page count (4), so no fragment is torn down while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());

        showTab1();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();

        if (isAdd) {
            // Cleared before showTab1 so the jump happens once per visit to TaskTypeActivity, not
            // on every resume.
            isAdd = false;
            showTab1();
        }
    }

    private void initTabs() {
        titles = new ArrayList<>();
        titles.add("待办任务");
        titles.add("已办任务");
        titles.add("待阅任务");
        titles.add("已阅任务");

        mFragments = new ArrayList<>();
        // The first argument is the page tag "1" to "4"; the second is the query route each page
        // loads.
        mFragments.add(TaskFragment.getInstance("1", "aslp://com.actionsoft.apps.workbench/TodoTask"));
        mFragments.add(TaskFragment.getInstance("2", "aslp://com.actionsoft.apps.workbench/HistoryTaskASLP"));
        mFragments.add(TaskFragment.getInstance("3", "aslp://com.actionsoft.apps.workbench/UnreadNoticeTaskASLP"));
        mFragments.add(TaskFragment.getInstance("4", "aslp://com.actionsoft.apps.workbench/NoticeTaskASLP"));
    }

    private void showTab1(){
        tvTab1.setSelected(true);
        tvTab2.setSelected(false);
        tvTab4.setSelected(false);
        tvTab5.setSelected(false);

        viewPager.setCurrentItem(0);
    }

    private void showTab2(){
        tvTab1.setSelected(false);
        tvTab2.setSelected(true);
        tvTab4.setSelected(false);
        tvTab5.setSelected(false);

        viewPager.setCurrentItem(1);
    }

    /**
     * tvTab4 maps to page 2 and tvTab5 to page 3, because the middle control ivTab3 has no page of
     * its own.
     */
    private void showTab4(){
        tvTab1.setSelected(false);
        tvTab2.setSelected(false);
        tvTab4.setSelected(true);
        tvTab5.setSelected(false);

        viewPager.setCurrentItem(2);
    }

    private void showTab5(){
        tvTab1.setSelected(false);
        tvTab2.setSelected(false);
        tvTab4.setSelected(false);
        tvTab5.setSelected(true);

        viewPager.setCurrentItem(3);
    }

    @OnClick({R2.id.tvTab1, R2.id.tvTab2, R2.id.ivTab3, R2.id.tvTab4, R2.id.tvTab5})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tvTab1) {//待办任务
            showTab1();
        } else if (view.getId() == R.id.tvTab2) { //已办任务
            showTab2();
        } else if (view.getId() == R.id.ivTab3) { //填写任务
            // Set before the launch so that returning from TaskTypeActivity lands on the first
            // tab.
            isAdd = true;
            AppUtils2.startActivityWithAnim(this, TaskTypeActivity.class);
        } else if (view.getId() == R.id.tvTab4) { //待阅任务
            showTab4();
        } else if (view.getId() == R.id.tvTab5) { //已阅任务
            showTab5();
        }
    }
}
