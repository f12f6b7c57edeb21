/*
 * Shows tasks in one processing state, chosen by the "chuli_type" intent extra. A right-hand
 * drawer lets the user pick an event-source code and a start/end date range. initUI must run
 * before initData, which needs the views and the ChuliListHandler that initUI creates. initData
 * wires the ListView, its load-more footer and the drawer grid, sets the title and starts loading
 * event sources. The confirm button validates the dates, and getData then asks TaskHandleCallback
 * for page 1, passing the handler and message codes. setTasks replaces and appendTasks extends
 * taskList, which both the adapter and item clicks read.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild.event;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ecological.ZJ_EventSourcesTypeAdapter;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.LoadMoreFooterView;
import com.rk.android.library.entity.MessageEvent;

import app.ecological.fetch.TaskHandleCallback;
import app.ecological.fetch.EventSourcesCallback;

import app.handlers.ChuliListHandler;

import java.util.ArrayList;
import java.util.List;

import adapter2.ZjTaskDetailsAdapter;

import app.map.handlers.DatePickerDialog;

import app.nav.AppConstants;
import app.nav.AppUtils2;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

public class ZJ_ChuliListActivity extends BaseActivity implements View.OnClickListener, ZJ_EventSourcesTypeAdapter.OnTypeSelectedListener {

    /**
     * Value of the "key_entity" extra, or empty. It is passed to TaskHandleCallback, and whether
     * it is empty decides if the search button row is shown.
     */
    public String entityKey;
    public TextView titleView;
    public ProgressBar progressBar;
    public RelativeLayout operateLayout;
    public ImageView operateIcon;
    public ListView listView;
    public DrawerLayout drawerLayout;
    public RecyclerView recyclerView;
    public TextView startTimeView, endTimeView;
    public Button sureButton;
    public ZJ_EventSourcesTypeAdapter typeAdapter;
    /**
     * ChuliListHandler created in initUI and shared by the footer, EventSourcesCallback and
     * TaskHandleCallback.
     */
    public Handler handler;
    public ZjTaskDetailsAdapter taskAdapter;
    public LoadMoreFooterView footerView;
    /**
     * State taken from the "chuli_type" extra (0 when missing). updateTitle maps 0 to 7 to a
     * title, and getData sends it as the status filter.
     */
    public int chuliType;
    public List<TaskDetails> taskList = new ArrayList<>();
    /**
     * Page counter for 10-row pages, as the footer checks assume. setTasks and a search that
     * passes the network check reset it to 1; appendTasks steps it back when a page comes back
     * empty.
     */
    public int pageIndex = 1;
    public boolean loading;
    /**
     * searchText starts empty and is replaced by onCodeSelected; startTime and endTime stay null
     * until picked. All three go into TaskHandleCallback.
     */
    public String searchText = "", startTime, endTime;
    // true while the date picker fills the start time, false for the end time
    public boolean pickingStart = true;

    @Override
    public void onCodeSelected(String code) {
        // Only stores the code; nothing is fetched until the confirm button calls getData.
        this.searchText = code;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_zj_chuli;
    }


    @Override
    public void initListener() {

    }

    /**
     * Ignores a null or empty list, leaving taskList as it was. Otherwise the rows replace
     * taskList and the caller's list is emptied. The footer keeps its load-more tip only when at
     * least 10 rows came back; with 7 rows it is removed.
     */
    public final void setTasks(List<TaskDetails> tasks) {
        if (tasks == null || tasks.size() == 0) return;
        pageIndex = 1;
        listView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        listView.setVisibility(View.VISIBLE);
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        taskList.clear();
        taskList.addAll(tasks);
        tasks.clear();
        if (taskAdapter != null) {
            taskAdapter.setTasks(taskList);
            taskAdapter.notifyDataSetChanged();
        }
        listView.setVisibility(View.VISIBLE);
        if (taskList.size() >= 10) {
            footerView.setTip(getString(R.string.str_click_to_load_more));
        } else {
            listView.removeFooterView(footerView);
        }
    }

    /**
     * Adds a following page to taskList and, like setTasks, empties the caller's list.
     */
    public final void appendTasks(List<TaskDetails> tasks) {
        // An empty page undoes one page step without going below 1 (3 becomes 2) and removes the
        // footer.
        if (tasks == null || tasks.size() == 0) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            listView.removeFooterView(footerView);
            return;
        }
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        taskList.addAll(tasks);
        tasks.clear();
        if (taskAdapter != null) {
            taskAdapter.setTasks(taskList);
            taskAdapter.notifyDataSetChanged();
        }
        listView.setVisibility(View.VISIBLE);
        // The footer stays only while every loaded page was full: with pageIndex 2, 20 rows keep
        // it and 17 remove it.
        if (taskList.size() >= pageIndex * 10) {
            footerView.setTip(getString(R.string.str_click_to_load_more));
        } else {
            listView.removeFooterView(footerView);
        }
    }

    @Override
    public void initUI() {
        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.rlBack);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tvTitle);
        titleView.setText(getString(R.string.app_name));
        progressBar = (ProgressBar) findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, progressBar, R.drawable.frame_loading);

        operateLayout = (RelativeLayout) findViewById(R.id.rlOperate);
        operateIcon = (ImageView) findViewById(R.id.ivOperate);
        operateIcon.setImageResource(R.drawable.search_task_normal);
        operateIcon.setOnClickListener(this);

        startTimeView = (TextView) findViewById(R.id.tvSTime);
        startTimeView.setOnClickListener(this);

        endTimeView = (TextView) findViewById(R.id.tvETime);
        endTimeView.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lvTask);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        sureButton = (Button) findViewById(R.id.btnSure);
        sureButton.setOnClickListener(this);

        handler = new ChuliListHandler(this);
    }

    @Override
    public void initData() {
        try {
            // A missing extra gives null, which TextUtils.isEmpty below treats the same as empty.
            entityKey = getIntent().getStringExtra("key_entity");
        } catch (Exception e) {
            entityKey = "";
        }
        if (TextUtils.isEmpty(entityKey)) {
            operateLayout.setVisibility(View.VISIBLE);
        } else {
            operateLayout.setVisibility(View.GONE);
        }

        // The footer gets the shared handler and code 100250; its tip stays blank until a page of
        // rows sets it.
        footerView = new LoadMoreFooterView(this, handler, 100250);
        footerView.setTip("  ");
        // The footer is added before setAdapter, and the list starts INVISIBLE; setTasks and
        // appendTasks make it visible once rows exist.
        listView.addFooterView(footerView);
        listView.setVisibility(View.INVISIBLE);

        chuliType = getIntent().getIntExtra("chuli_type", 0);
        taskAdapter = new ZjTaskDetailsAdapter(this, taskList);
        listView.setAdapter(taskAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes taskList directly, the same list the adapter was given.
                TaskDetails task = taskList.get(position);
                Intent intent = new Intent();
                intent.setClass(ZJ_ChuliListActivity.this, ZJ_TaskDetailsActivity.class);
                intent.putExtra("key_entity", task);
                intent.putExtra("key_entity_1", AppConstants.Gysj);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
        });

        updateTitle();

        // EventSourcesCallback reports through the shared handler. typeAdapter starts empty in a
        // two-column grid and calls back onCodeSelected.
        EventSourcesCallback callback = new EventSourcesCallback(this, true, handler);
        callback.loadEventSources();
        typeAdapter = new ZJ_EventSourcesTypeAdapter(new ArrayList<>(), this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    public void onBackPressed() {
        // The back key and the back button both go through doFinish, so both use the slide-out
        // animation.
        doFinish();
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure: {
                // The dates are optional only together: both empty passes, and exactly one filled
                // is rejected.
                if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                    ToastUtils2.showShortToast("结束时间不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    ToastUtils2.showShortToast("开始时间不能为空!");
                    return;
                }
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    // When both are set, only a negative compareDates result reaches getData; zero
                    // or positive stops with a toast.
                    int num = DateUtils.compareDates(startTime, endTime);
                    if (num > 0) {
                        ToastUtils2.showShortToast("结束时间不能小于开始时间!");
                        return;
                    } else if (num == 0) {
                        ToastUtils2.showShortToast("结束时间不能等于开始时间!");
                        return;
                    }
                }
                getData();
                break;
            }
            case R.id.ivOperate: {
                if (!drawerLayout.isDrawerOpen(Gravity.RIGHT))
                    drawerLayout.openDrawer(Gravity.RIGHT);
                else
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            }
            case R.id.tvETime: {
                // pickingStart tells the picker's confirm handler which field to fill.
                pickingStart = false;
                showTimePicker();
                break;
            }
            case R.id.tvSTime: {
                pickingStart = true;
                showTimePicker();
                break;
            }
            case R.id.rlBack: {
                doFinish();
                break;
            }
        }
    }

    public final void showTimePicker() {
        // The picker opens on today's date; its own confirm and cancel buttons get listeners here,
        // and both dismiss it.
        final DatePickerDialog picker = new DatePickerDialog(this, DateUtils.today());
        picker.show();
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
                // Confirm writes the chosen date to startTime or endTime and to its TextView;
                // cancel leaves both unchanged.
                if (pickingStart) {
                    startTime = picker.getSelectedDate();
                    startTimeView.setText(startTime);
                } else {
                    endTime = picker.getSelectedDate();
                    endTimeView.setText(endTime);
                }
            }
        });
        picker.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });
    }

    public final void getData() {
        // When offline, no request is made. The handler gets message 100082, the same what value
        // TaskHandleCallback is given below, so both paths deliver that code to the handler.
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
            if (handler != null) {
                Message message = new Message();
                message.what = 100082;
                handler.sendMessage(message);
            }
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.str_loading_data));
        // A search restarts at page 1 with taskList emptied.
        pageIndex = 1;
        taskList.clear();
        // Type 3 filters by the status list "8,9"; every other type sends its own number as text,
        // so 2 becomes "2".
        if (chuliType == 3) {
            TaskHandleCallback callback = new TaskHandleCallback(entityKey, this, false, handler,
                    "8,9", pageIndex, false, 100081,
                    100082, 100251,
                    100252, searchText, startTime, endTime);
            callback.handleTask();
        } else {
            TaskHandleCallback callback = new TaskHandleCallback(entityKey, this, false, handler,
                    chuliType + "", pageIndex, false, 100081,
                    100082, 100251,
                    100252, searchText, startTime, endTime);
            callback.handleTask();
        }
    }

    public final void updateTitle() {
        // Values outside 0 to 7 leave the title unchanged, as the app name that initUI set.
        switch (chuliType) {
            case 0:
                titleView.setText("上报中");
                break;
            case 1:
                titleView.setText("派遣中");
                break;
            case 2:
                titleView.setText("处理中");
                break;
            case 3:
                titleView.setText("审核中");
                break;
            case 4:
                titleView.setText("结案中");
                break;
            case 5:
                titleView.setText("确认中");
                break;
            case 6:
                titleView.setText("认领中");
                break;
            case 7:
                titleView.setText("已结案");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
