/*
 * Lists the alarm history for the event named by the "eventId" intent extra. initData uses
 * listView, tvTitle, progressBar and handler, which initUI assigns, so initUI must run first.
 * initData sets up the adapter and item clicks, then either sends getDeviceEventHistoryList to one
 * of two services or, when offline, posts message 100082 to the handler. displayTasks refills
 * taskList from a result list and refreshes the adapter. The static setHistoryTitle restores the
 * fixed title.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.DeviceEventHistoryCallback;

import java.util.ArrayList;
import java.util.List;

import adapter2.TaskDetailsAdapter;

import handlers.DeviceEventHistoryHandler;

import app.nav.AppConstants;
import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class DeviceEventHistoryListActivity extends BaseActivity implements View.OnClickListener
{
    //进度条
    public ProgressBar progressBar;
    //列表数组
    public ListView listView;
    //标题
    public TextView tvTitle;

    //数据
    public String eventId;
    //数据适配器
    public TaskDetailsAdapter adapter;
    /**
     * The adapter is built on this same list object, and displayTasks refills it in place, so
     * item-click positions index the rows the adapter shows.
     */
    public List<TaskDetails> taskList = new ArrayList<>();

    //数据处理
    public Handler handler;

    @Override
    public int setLayout()
    {
        return R.layout.activity_chuli;
    }

    @Override
    public void initData()
    {
        // If the extra is absent this is null, and it is passed as-is into the request callback.
        eventId = getIntent().getStringExtra("eventId");

        adapter = new TaskDetailsAdapter(this, taskList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                TaskDetails entity = taskList.get(position);

                Intent intent = new Intent();
                intent.setClass(DeviceEventHistoryListActivity.this, TaskDetailsActivity.class);
                intent.putExtra("key_entity", entity);
                // Besides the tapped entry, the detail screen receives AppConstants.taskEntryType
                // under "key_entity_1".
                intent.putExtra("key_entity_1", AppConstants.taskEntryType);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
        });

        // When online this title is replaced straight away by the loading text, so it stays only
        // in the offline branch.
        tvTitle.setText("历史报警");

        if (AppUtils2.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.str_loading_data));

            // The callback supplies the activity, loading flag and request parameters used below,
            // and also receives the response.
            DeviceEventHistoryCallback callback = new DeviceEventHistoryCallback(this, false, handler, eventId);
            try {
                RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(callback.activity, callback.showLoading);
                //按配置选择请求的服务
                if (TextUtils.isEmpty(UserSession.getZjInsAddress())) {
                    retrofitUtil.sendRequest(RequestUtil.getInstance().requestRetrofitReport()
                            .create(RequestService.class).getDeviceEventHistoryList(callback.requestParam), callback);
                } else {
                    retrofitUtil.sendRequest(RequestUtil.getInstance().requestRetrofitZJ_ins()
                            .create(RequestService.class).getDeviceEventHistoryList(callback.requestParam), callback);
                }
            } catch (Exception e) {
                // An exception while building or sending the request goes to
                // callback.failed(null), so it follows the same failure handling as a failed
                // response.
                e.printStackTrace();
                callback.failed(null);
            }
        } else {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));

            // The offline case goes to the handler as message 100082 rather than being handled
            // here. The null check skips this step if handler was never assigned.
            if (handler != null) {
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void initUI()
    {
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("历史报警");
        progressBar = (ProgressBar) findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, progressBar, R.drawable.frame_loading);
        listView = (ListView) findViewById(R.id.lvTask);

        handler = new DeviceEventHistoryHandler(this);
    }

    @Override
    public void initListener()
    {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent)
    {

    }

    @Override
    public void doFinish()
    {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed()
    {
        doFinish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.rlBack: {
                doFinish();
                break;
            }
        }
    }

    public final void displayTasks(List<TaskDetails> allTasks) {

        // A null or empty result leaves the current list and adapter untouched.
        if (allTasks != null && allTasks.size() != 0)
        {
            listView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            listView.setVisibility(View.VISIBLE);

            // taskList is initialised at declaration, so this only matters if it has been set to
            // null elsewhere.
            if (taskList == null) {
                taskList = new ArrayList<>();
            }

            taskList.clear();
            taskList.addAll(allTasks);
            // The caller's list is emptied after copying. Example: passing 3 tasks leaves taskList
            // with those 3 and the argument with size 0, so the caller must not reuse it.
            allTasks.clear();

            if (adapter != null) {
                adapter.setItems(taskList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Static, so it can reset the title from outside the activity, such as after the loading text
     * was shown.
     */
    public static void setHistoryTitle(DeviceEventHistoryListActivity activity) {
        activity.tvTitle.setText("历史报警");
    }
}
