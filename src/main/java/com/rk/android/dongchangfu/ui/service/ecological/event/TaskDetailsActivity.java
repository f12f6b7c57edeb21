/*
 * Runs a task's detail screen as five tabs, each an activity started from an Intent that carries
 * the TaskDetails received under "key_entity". onCreate tints the status bar, wires the title bar
 * and tab buttons, adds the tabs, registers a receiver for edit-state broadcasts and sends a
 * TaskDetailsRequest through a TaskDetailsHandler built over this activity. bindEntity stores the
 * event source, id and status, which updateOperateBar combines with showEdit and editing to decide
 * whether the Mingxi tab and the operate button show and what the button says. The button's click
 * action is then chosen by that label text.
 */
package com.rk.android.dongchangfu.ui.service.ecological.event;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.ecological.DeviceEventHistoryListActivity;
import com.rk.android.dongchangfu.ui.view.MyTabView;

import app.ecological.fetch.TaskDetailsRequest;

import app.ecological.callbacks.TaskDetailsHandler;

import app.util4.SystemBarTint;

public class TaskDetailsActivity extends TabActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{

	public TextView titleText;
	public RelativeLayout operateLayout;
	public TextView operateText;
	// Tab自带的
	public TabHost tabHost;
	public MyTabView tabDetails, tabMingxi, tabProgress, tabLocation, tabComment;
	// tab页面
	public Intent detailsIntent;
	public Intent mingxiIntent;
	public Intent progressIntent;
	public Intent locationIntent;
	public Intent commentIntent;
	public SystemBarTint systemBar;
	public TaskDetails taskDetails;
	public Handler handler;

	/**
	 * Filled by bindEntity; until then eventSource is 0, so updateOperateBar hides both the Mingxi
	 * tab and the operate button.
	 */
	public int eventSource;
	public String eventId;
	public int eventStatus;

	/**
	 * Set by the ACTION_TASK_DETAIL receiver; chooses between the edit and save labels on tab 1.
	 */
	public boolean editing = false;
	/**
	 * Read from the launching intent's "showEdit" extra and false by default; while false, tab 1
	 * never shows the operate button.
	 */
	public boolean showEdit = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The translucent status flag is set before the layout is inflated so content draws under
		// the status bar, and the tint view created next paints over it.
		Window window = getWindow();
		WindowManager.LayoutParams winParams = window.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		winParams.flags |= bits;
		window.setAttributes(winParams);
		systemBar = new SystemBarTint(this);
		systemBar.setStatusBarTintEnabled(true);
		systemBar.setStatusBarTintResource(R.color.transparent);
		// Must come after SystemBarTint is built, since setTitleBackground does nothing while
		// systemBar is null.
		setTitleBackground(R.color.common_title_color);

		setContentView(R.layout.activity_task_details);

		taskDetails = (TaskDetails) getIntent().getSerializableExtra("key_entity");
		// Without an entity the screen stays blank, with no listeners, tabs or receiver, which is
		// why onDestroy unregisters only when taskDetails is non-null.
		if (taskDetails == null)
			return;

		RelativeLayout backBtn = (RelativeLayout) findViewById(R.id.rlBack);
		backBtn.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tvTitle);
		titleText.setText(getString(R.string.task_info));

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.rk.android.dongchangfu.ACTION_TASK_DETAIL");
		registerReceiver(receiver, filter);

		operateLayout = (RelativeLayout) findViewById(R.id.rlOperateTxt);
		operateLayout.setOnClickListener(this);
		operateText = (TextView) findViewById(R.id.tvOperate);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);

		tabDetails = (MyTabView) findViewById(R.id.myTabViewDetails);
		tabMingxi = (MyTabView) findViewById(R.id.myTabViewMingxi);
		tabProgress = (MyTabView) findViewById(R.id.myTabViewProgress);
		tabLocation = (MyTabView) findViewById(R.id.myTabViewLocation);
		tabComment = (MyTabView) findViewById(R.id.myTabViewComment);

		tabDetails.setOnClickListener(this);
		tabMingxi.setOnClickListener(this);
		tabProgress.setOnClickListener(this);
		tabLocation.setOnClickListener(this);
		tabComment.setOnClickListener(this);

		detailsIntent = new Intent(this, DetailsActivity.class);
		mingxiIntent = new Intent(this, MingxiActivity.class);
		progressIntent = new Intent(this, ProgressActivity.class);
		locationIntent = new Intent(this, LocationActivity.class);
		commentIntent = new Intent(this, CommentsActivity.class);

		// whichOpen is forwarded only to the details tab; the other tabs receive just the entity.
		String whichOpen = getIntent().getStringExtra("key_entity_1");
		showEdit = getIntent().getBooleanExtra("showEdit",false);

		detailsIntent.putExtra("key_entity_1", whichOpen);
		detailsIntent.putExtra("key_entity", taskDetails);
		mingxiIntent.putExtra("key_entity", taskDetails);
		locationIntent.putExtra("key_entity", taskDetails);
		commentIntent.putExtra("key_entity", taskDetails);

		// Insertion order fixes the tab indices 0 to 4 that onClick passes to setCurrentTab, so
		// reordering these lines must be mirrored there.
		tabHost.addTab(createTab(String.valueOf(0), R.string.tab_details, R.drawable.selector_tab_details, detailsIntent));
		tabHost.addTab(createTab(String.valueOf(1), R.string.tab_mingxi, R.drawable.selector_tab_progress, mingxiIntent));
		tabHost.addTab(createTab(String.valueOf(2), R.string.tab_progress, R.drawable.selector_tab_progress, progressIntent));
		tabHost.addTab(createTab(String.valueOf(3), R.string.tab_location, R.drawable.selector_tab_location, locationIntent));
		tabHost.addTab(createTab(String.valueOf(4), R.string.tab_comment, R.drawable.selector_tab_location, commentIntent));

		// 获取数据
		handler = new TaskDetailsHandler(this);
		if (taskDetails != null) {
			new TaskDetailsRequest(this, false, handler, taskDetails.getEventId()).requestTaskDetails();
		}
	}

	public final TabHost.TabSpec createTab(final String tag, int titleId, int iconId, Intent intent) {// 创建tab
		return tabHost.newTabSpec(tag).setIndicator(getString(titleId), getResources().getDrawable(iconId)).setContent(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlBack:
			closePage();
			break;
		// Each tab button switches the host to its own index, checks only itself and recomputes
		// the operate bar for that index.
		case R.id.myTabViewDetails:
			tabHost.setCurrentTab(0);
			tabDetails.setChecked(true);
			tabMingxi.setChecked(false);
			tabProgress.setChecked(false);
			tabLocation.setChecked(false);
			tabComment.setChecked(false);

			updateOperateBar(0);

			break;
		case R.id.myTabViewMingxi:
			tabHost.setCurrentTab(1);
			tabDetails.setChecked(false);
			tabMingxi.setChecked(true);
			tabProgress.setChecked(false);
			tabLocation.setChecked(false);
			tabComment.setChecked(false);
			updateOperateBar(1);
			break;
		case R.id.myTabViewProgress:
			tabHost.setCurrentTab(2);
			tabDetails.setChecked(false);
			tabMingxi.setChecked(false);
			tabProgress.setChecked(true);
			tabLocation.setChecked(false);
			tabComment.setChecked(false);
			updateOperateBar(2);
			break;
		case R.id.myTabViewLocation:
			tabHost.setCurrentTab(3);
			tabDetails.setChecked(false);
			tabMingxi.setChecked(false);
			tabProgress.setChecked(false);
			tabLocation.setChecked(true);
			tabComment.setChecked(false);
			updateOperateBar(3);
			break;
		case R.id.myTabViewComment:
			tabHost.setCurrentTab(4);
			tabDetails.setChecked(false);
			tabMingxi.setChecked(false);
			tabProgress.setChecked(false);
			tabLocation.setChecked(false);
			tabComment.setChecked(true);
			updateOperateBar(4);
			break;
		// The action follows the label updateOperateBar last set, so these literals must match the
		// ones written there: alarm history opens DeviceEventHistoryListActivity for eventId, edit
		// broadcasts ACTION_MINGXI with operation 1, save with operation 0.
		case R.id.rlOperateTxt:
			if("历史报警".equals(operateText.getText().toString())){
				Intent intent = new Intent();
				intent.setClass(TaskDetailsActivity.this, DeviceEventHistoryListActivity.class);
				intent.putExtra("eventId",eventId);
				startActivity(intent);
				TaskDetailsActivity.this.overridePendingTransition(R.anim.right_in, R.anim.no_move);
			}else if("编辑".equals(operateText.getText().toString())){
				Intent intent = new Intent("com.rk.android.dongchangfu.ACTION_MINGXI");
				intent.putExtra("operation",1);
				sendBroadcast(intent);
			}else if("保存".equals(operateText.getText().toString())){
				Intent intent = new Intent("com.rk.android.dongchangfu.ACTION_MINGXI");
				intent.putExtra("operation",0);
				sendBroadcast(intent);
			}
			break;
		}
	}

	/**
	 * Only event sources 5 and 6 show the Mingxi tab and the button; then tab 0 offers alarm
	 * history, and tab 1 offers edit or save only if showEdit is true and eventStatus is 10.
	 * Example: source 5, status 10, showEdit true, editing false, index 1 gives a visible edit
	 * button; the same at index 2 hides it; source 3 hides tab and button at every index.
	 */
	public final void updateOperateBar(int index) {

		if(eventSource==5||eventSource==6){
			tabMingxi.setVisibility(View.VISIBLE);
			if(index == 0){
				operateLayout.setVisibility(View.VISIBLE);
				operateText.setText("历史报警");
			}else if(index == 1){
				if(showEdit && eventStatus==10) {
					operateLayout.setVisibility(View.VISIBLE);
					if(!editing){
						operateText.setText("编辑");
					}else{
						operateText.setText("保存");
					}
				}else {
					operateLayout.setVisibility(View.GONE);
				}
			}else{
				operateLayout.setVisibility(View.GONE);
			}
		}else{
			tabMingxi.setVisibility(View.GONE);
			operateLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Colours the tint view only when the helper exists and reports the status bar as available.
	 */
	public void setTitleBackground(int btcolor) {
		if (systemBar == null) {
			return;
		}
		if (systemBar.statusBarAvailable) {
			systemBar.statusBarTintView.setBackgroundResource(btcolor);
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	public void closePage() {
		finish();
		overridePendingTransition(R.anim.no_move, R.anim.right_out);
	}

	public static void applyEntity(TaskDetailsActivity activity, TaskDetails entity) {
		activity.bindEntity(entity);
	}
	
	/**
	 * Null entities are ignored; otherwise the three event fields are copied and the bar is
	 * recomputed for tab 0. An exception from a getter is printed and leaves the fields partly
	 * updated.
	 */
	public final void bindEntity(TaskDetails entity) {
		if (entity == null) {
			return;
		}
		try {
			eventSource = entity.getEventSource();
			eventId = entity.getEventId();
			eventStatus = entity.getEventStatus();
			updateOperateBar(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any operationType other than 1, including a missing extra, clears editing; the bar is
	 * redrawn for tab 1 so its label flips between edit and save.
	 */
	public BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int operateType = intent.getIntExtra("operationType", 0);
			if (operateType==1) {
				editing = true;
			} else {
				editing = false;
			}
			updateOperateBar(1);
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 没有数据时未注册广播
		if (taskDetails != null) {
			unregisterReceiver(receiver);
		}
	}
}
