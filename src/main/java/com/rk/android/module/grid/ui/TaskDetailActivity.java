/*
 * Shows one task, received in the intent as a serialized TaskInfo, in a tabbed pager with details,
 * progress and, for operation "1", a location page. initUI binds the tab views and pager. initData
 * reads the intent extras and builds the fragments with their argument bundles. initListener wires
 * the tab clicks, so initUI must come first. Because pager swiping is off, pages change only
 * through selectTab, and back presses go through doBack, which lets a DetailsFragment leave its
 * handling state before the screen closes and the shared file selection is cleared.
 */
package com.rk.android.module.grid.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.library.ui.view.CustomViewPager;
import com.rk.android.module.grid.R;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.ui.detail.DetailsFragment;
import com.rk.android.module.grid.ui.detail.LocationFragment;
import com.rk.android.module.grid.ui.detail.ProgressFragment;
import com.rk.android.dongchangfu.ui.view.MyTabView;

import app.fileselect.SelectedFileManager;

import callback.FragmentCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的任务详情页面
 */
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener, FragmentCallback {
    public MyTabView tabDetails;
    public MyTabView tabProgress;
    public MyTabView tabLocation;
    public CustomViewPager viewPager;
    public List<Fragment> fragments;
    public Fragment currentFragment;
    public TaskInfo taskInfo; //任务对象
    /**
     * OPERATION_KEY from the intent: "1" adds the location page and "2" hides the location tab.
     */
    public String operation;

    /**
     * 业务类型
     * */
    public String bussType;

    @Override
    public int setLayout() {
        return R.layout.module_grid_activity_task_detail;
    }

    @Override
    public void initData() {
        // With no task there is nothing to show, so the screen closes before any fragment is
        // built.
        taskInfo = (TaskInfo) getIntent().getSerializableExtra("key_entity");
        bussType = getIntent().getStringExtra("bussType");
        operation = getIntent().getStringExtra("OPERATION_KEY");
        if (taskInfo == null) {
            doFinish();
            return;
        }

        // The location tab shows for operation "1" unless bussType is "8". Operation "2" hides it,
        // and any other value leaves the layout's default visibility.
        if ("1".equals(operation)) {
            if ("8".equals(bussType)) {
                tabLocation.setVisibility(View.GONE);
            } else {
                tabLocation.setVisibility(View.VISIBLE);
            }
        } else if ("2".equals(operation)) {
            tabLocation.setVisibility(View.GONE);
        }

        List<String> title = new ArrayList<>();
        title.add("详情");
        title.add("进度");

        fragments = new ArrayList<>();
        Fragment fragment = new DetailsFragment();
        //数据传递
        Bundle details = new Bundle();
        // DetailsFragment receives the task, bussType (under key "8") and the operation.
        details.putSerializable("key_entity", taskInfo);
        details.putString("8", bussType);
        details.putString("OPERATION_KEY", operation);
        fragment.setArguments(details);
        fragments.add(fragment);

        Fragment progress = new ProgressFragment();
        Bundle extra = new Bundle();
        // This bundle carries only the task and is reused as the location page's arguments.
        extra.putSerializable("key_entity", taskInfo);
        progress.setArguments(extra);
        fragments.add(progress);

        // The location page is added for operation "1" even when bussType "8" has hidden its tab,
        // so the pager holds three pages or two.
        if ("1".equals(operation)) {
            title.add("定位");
            Fragment location = new LocationFragment();
            location.setArguments(extra);
            fragments.add(location);
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through selectTab.
        viewPager.setScroll(false);
        // A limit equal to the page count keeps every fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        viewPager.setCurrentItem(0);
        selectTab(0);
    }

    @Override
    public void initListener() {
        tabDetails.setOnClickListener(this);
        tabProgress.setOnClickListener(this);
        tabLocation.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.task_info));

        tabDetails = findViewById(R.id.myTabViewDetails);
        tabProgress = findViewById(R.id.myTabViewProgress);
        tabLocation = findViewById(R.id.myTabViewLocation);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void setCurrentFragment(Fragment fragment) {
        // Set through FragmentCallback. doBack reads it to decide whether back leaves the screen.
        this.currentFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.myTabViewDetails) {
            selectTab(0);
        } else if (v.getId() == R.id.myTabViewProgress) {
            selectTab(1);
        } else if (v.getId() == R.id.myTabViewLocation) {
            selectTab(2);
        } else if (v.getId() == R.id.rlBack) {
            doBack();
        }
    }

    //页面标签选中状态
    public final void selectTab(int position) {
        // Moves the pager and marks only the matching tab as checked. A position outside 0 to 2
        // moves the pager without changing any tab state.
        viewPager.setCurrentItem(position);
        if (position == 0) {
            tabDetails.setChecked(true);
            tabProgress.setChecked(false);
            tabLocation.setChecked(false);
        } else if (position == 1){
            tabDetails.setChecked(false);
            tabProgress.setChecked(true);
            tabLocation.setChecked(false);
        } else if (position == 2){
            tabDetails.setChecked(false);
            tabProgress.setChecked(false);
            tabLocation.setChecked(true);
        }
    }

    //处理返回，查询那边fragment状态
    public final void doBack() {
        //返回的时候先判断页面状态，如果是处理状态，让回到默认状态
        if (currentFragment != null) {
            // The current fragment is treated as a DetailsFragment. While its handling view is
            // visible, event 90025 is posted and the screen stays open.
            DetailsFragment fragment = (DetailsFragment) currentFragment;
            if (fragment.isTaskDealVisible()) {
                EventBus.getDefault().post(new MessageEvent<>(90025));
                return;
            }
        }
        // Otherwise the screen finishes and the shared SelectedFileManager list is emptied, so no
        // file selection carries over.
        doFinish();
        //清空已选的文件
        SelectedFileManager.getInstance().selectedFiles.clear();
        doFinish();
    }
    @Override
    public void onBackPressed() {
        // System back follows the same rule as the on-screen back button.
        doBack();
    }

    /**
     * 处理接收到的事件（需要时关闭页面）
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        // Event 90026 closes the screen with the same file-selection reset. Other codes are
        // ignored.
        if (event.getMsgWhat() == 90026) {
            SelectedFileManager.getInstance().selectedFiles.clear();
            doFinish();
        }
    }
}
