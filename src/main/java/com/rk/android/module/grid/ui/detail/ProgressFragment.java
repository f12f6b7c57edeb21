/*
 * Shows the progress history of a task as a sorted list. initView finds the RecyclerView, and
 * initData reads the TaskInfo argument and attaches an empty adapter. The first time the fragment
 * becomes visible, a ProgressRequest fetches progress by the task's instance id. The results come
 * back through showProgress and setProgressList. Message 90024 opens the file whose path is
 * carried in the event.
 */
package com.rk.android.module.grid.ui.detail;

import app.json.CommonHelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.adapter.TaskProgressAdapter;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.module.grid.entity.ProgressDetails;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.entity.TaskProCommonComparator;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.ui.BaseFragment;

import app.grid.detail.ProgressRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util3.FileOpenHelper;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class ProgressFragment extends BaseFragment {

    public TaskInfo taskInfo;
    public RecyclerView recyclerView;
    public TaskProgressAdapter adapter;

    /**
     * Static entry point that only forwards the entries to setProgressList.
     */
    public static void showProgress(ProgressFragment fragment, List<ProgressDetails> journals) {
        fragment.setProgressList(journals);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.module_grid_activity_task_progress, group, false);
    }

    @Override
    public void initData() {
        taskInfo = (TaskInfo) getArguments().getSerializable("key_entity");
        // Needs the recyclerView found in initView, so initView must run before initData.
        adapter = new TaskProgressAdapter(activity, new ArrayList<ProgressDetails>());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public void initListener() {
    }

    @Override
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        int type = event.getMsgWhat();
        switch (type) {
            case 90024:
                // The event object must not be null; its string form is taken as a file path.
                File file = new File(event.getMsgObj().toString());
                FileOpenHelper.openFile(activity, file);
                break;
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        // taskInfo must not be null. A null or empty instance id sends no request, so the list
        // stays empty.
        String id = taskInfo.getInstanceId();
        if (!TextUtils.isEmpty(id)) {
            ProgressRequest request = new ProgressRequest(this, activity, true);
            Call<String> call = CommonHelper.createGridService(RequestServiceGrid.class).getProgress(id);
            request.sendRequest(call);
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {

    }

    public final void setProgressList(List<ProgressDetails> journals) {
        // A null or empty list leaves the current entries as they are. Otherwise the list is
        // sorted in place and replaces the adapter's data.
        if (journals != null && journals.size() > 0) {
            Collections.sort(journals, new TaskProCommonComparator());
            adapter.setNewData(journals);
        }
    }

}
