/*
 * Hosts four tabs inside a TabHost: details, progress, location and comments, each running its own
 * activity through an Intent. onCreate first makes the status bar translucent and tints it, then
 * loads the layout and reads the TaskDetails from the "key_entity" extra. The MyTabView buttons
 * switch tabs by index in onClick and keep only the matching button checked. The details, location
 * and comment intents carry the TaskDetails, and only the details intent also gets the
 * "key_entity_1" id.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild.event;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.view.MyTabView;

import app.util4.SystemBarTint;

/**
 * 任务详情
 */
public class ZJ_TaskDetailsActivity extends TabActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public SystemBarTint statusBarHelper;
    public TabHost tabHost;
    public MyTabView tabDetails;
    public MyTabView tabProgress;
    public MyTabView tabLocation;
    public MyTabView tabComment;

    public Intent detailsIntent;
    public Intent progressIntent;
    public Intent locationIntent;
    public Intent commentIntent;//评论
    public TaskDetails taskDetails;
    public TextView titleView;

    /**
     * Does nothing until statusBarHelper exists or when the tint view is unavailable; onCreate
     * calls it right after creating the helper.
     */
    public void setHeaderBackground(int resource) {
        if (statusBarHelper == null) return;
        if (statusBarHelper.statusBarAvailable) {
            statusBarHelper.statusBarTintView.setBackgroundResource(resource);
        }
    }

    @Override
    public void onClick(View view) {
        // setCurrentTab uses the position in addTab order (0 details, 1 progress, 2 location, 3
        // comment), not the string tags, which run "0", "2", "3", "4".
        switch (view.getId()) {
            case R.id.rlBack:
                closeWithAnimation();
                break;
            case R.id.myTabViewDetails:
                tabHost.setCurrentTab(0);
                tabDetails.setChecked(true);
                tabProgress.setChecked(false);
                tabLocation.setChecked(false);
                tabComment.setChecked(false);
                break;
            case R.id.myTabViewProgress:
                tabHost.setCurrentTab(1);
                tabDetails.setChecked(false);
                tabProgress.setChecked(true);
                tabLocation.setChecked(false);
                tabComment.setChecked(false);
                break;
            case R.id.myTabViewLocation:
                tabHost.setCurrentTab(2);
                tabDetails.setChecked(false);
                tabProgress.setChecked(false);
                tabLocation.setChecked(true);
                tabComment.setChecked(false);
                break;
            case R.id.myTabViewComment:
                tabHost.setCurrentTab(3);
                tabDetails.setChecked(false);
                tabProgress.setChecked(false);
                tabLocation.setChecked(false);
                tabComment.setChecked(true);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // OR-ing adds the translucent-status flag and keeps every flag already set on the window.
        winParams.flags |= bits;
        window.setAttributes(winParams);

        statusBarHelper = new SystemBarTint(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setStatusBarTintResource(R.color.transparent);
        setHeaderBackground(R.color.common_title_color);//设置头部背景色

        setContentView(R.layout.activity_zj_task_details);
        taskDetails = (TaskDetails) getIntent().getSerializableExtra("key_entity");
        // Without the extra this returns before any listener or tab is set up, so the screen shows
        // only the layout and tinted header, and the back area does not respond.
        if (taskDetails == null) return;

        RelativeLayout relativeLayoutBack = (RelativeLayout) findViewById(R.id.rlBack);
        relativeLayoutBack.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tvTitle);
        titleView.setText(getString(R.string.task_info));

        tabHost = (TabHost) findViewById(android.R.id.tabhost);

        tabDetails = (MyTabView) findViewById(R.id.myTabViewDetails);
        tabProgress = (MyTabView) findViewById(R.id.myTabViewProgress);
        tabLocation = (MyTabView) findViewById(R.id.myTabViewLocation);
        tabComment = (MyTabView) findViewById(R.id.myTabViewComment);

        tabDetails.setOnClickListener(this);
        tabProgress.setOnClickListener(this);
        tabLocation.setOnClickListener(this);
        tabComment.setOnClickListener(this);

        detailsIntent = new Intent(this, ZJ_DetailsActivity.class);//任务详情界面
        progressIntent = new Intent(this, ZJ_ProgressActivity.class);//事件进度
        locationIntent = new Intent(this, ZJ_LocationActivity.class);//轨迹定位
        commentIntent = new Intent(this, ZJ_CommentsActivity.class);//事件评论

        // Only the details tab gets this id; the progress tab gets no extras, and
        // ZJ_ProgressActivity reads its id from UserSession instead.
        String taksOrDispId = getIntent().getStringExtra("key_entity_1");
        detailsIntent.putExtra("key_entity_1", taksOrDispId);//任务详情界面
        detailsIntent.putExtra("key_entity", taskDetails);
        locationIntent.putExtra("key_entity", taskDetails);
        commentIntent.putExtra("key_entity", taskDetails);

        // Tabs must be added in the same order that onClick's indices assume.
        tabHost.addTab(createTabSpec(String.valueOf(0), R.string.tab_details, R.drawable.selector_tab_details, detailsIntent));
        tabHost.addTab(createTabSpec(String.valueOf(2), R.string.tab_progress, R.drawable.selector_tab_progress, progressIntent));
        tabHost.addTab(createTabSpec(String.valueOf(3), R.string.tab_location, R.drawable.selector_tab_location, locationIntent));//轨迹定位
        tabHost.addTab(createTabSpec(String.valueOf(4), R.string.tab_comment, R.drawable.selector_tab_location, commentIntent));//事件评论
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses tabHost, so it can only be called after tabHost has been looked up in onCreate.
     */
    public final TabHost.TabSpec createTabSpec(String tag, int strId, int drawableId, Intent intent) {
        return tabHost.newTabSpec(tag)
                .setIndicator(getString(strId), getResources().getDrawable(drawableId))
                .setContent(intent);
    }

    /**
     * Closes with the same no_move/right_out exit animation as the other screens here.
     */
    public void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
