/*
 * Lists project problems, each row showing the title and creation time above a collapsed list of
 * review steps. Each time a row is expanded, the steps are fetched from the server through
 * getProjectProblemVerify with the problem's id. Only a successful, non-empty reply fills the
 * ProjectProblemProgressAdapter and opens the list. Collapsing a row makes no request.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import app.json.CommonHelper;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.DataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProblemBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProblemProgressBean;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

import app.util4.ToastUtils2;

public class ProjectProblemAdapter extends BaseQuickAdapter<ProjectProblemBean, BaseViewHolder> {
    public Activity activity;

    public ProjectProblemAdapter(Activity activity) {
        super(R.layout.item_project_problem);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectProblemBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvTime = helper.getView(R.id.tvTime);
        LinearLayout llItem = helper.getView(R.id.llItem);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        ImageView ivArrow = helper.getView(R.id.ivArrow);

        tvName.setText(item.getTitle());
        tvTime.setText(item.getCreateTime());

        // A fresh nested adapter per bind keeps one problem's steps out of another problem's row.
        // Every bind starts collapsed with the down arrow.
        ProjectProblemProgressAdapter progressAdapter = new ProjectProblemProgressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(progressAdapter);
        recyclerView.setVisibility(View.GONE);
        ivArrow.setImageResource(R.drawable.major_project_problem_arrow_down);

        // The listener captures this row's nested adapter, list, arrow and item id.
        llItem.setOnClickListener(v -> {
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.major_project_problem_arrow_down);
            } else {
                loadVerifyProgress(progressAdapter, recyclerView, item.getId(), ivArrow);
            }
        });
    }

    /**
     * Sends the request through RetrofitUtil_Data with the activity. On success the given adapter
     * gets the data, the list is shown and the arrow points up. On failure the row stays collapsed
     * and the server's message is toasted, or nothing is shown if the message is empty.
     */
    public void loadVerifyProgress(BaseQuickAdapter adapter, RecyclerView recyclerView, String id, ImageView ivArrow) {
        RetrofitUtil_Data<List<ProjectProblemProgressBean>> retrofit = new RetrofitUtil_Data<List<ProjectProblemProgressBean>>(activity, true) {
        };
        RequestService requestService = CommonHelper.createService(RequestService.class);
        retrofit.sendRequest(requestService.getProjectProblemVerify(id), new DataCallback<List<ProjectProblemProgressBean>>() {

            @Override
            public void failed(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils2.showShortToast(msg);
                }
            }

            @Override
            public void success(DataResult_<List<ProjectProblemProgressBean>> result) {
                // A null result, null data or an empty list goes through failed with the no-data
                // string. The user sees a toast and the row stays closed.
                if (result == null || result.getData() == null || result.getData().size() <= 0) {
                    failed(ProjectProblemAdapter.this.activity.getResources().getString(R.string.error_no_data));
                    return;
                }
                adapter.setNewData(result.getData());
                recyclerView.setVisibility(View.VISIBLE);
                ivArrow.setImageResource(R.drawable.major_project_problem_arrow_up);
            }
        });
    }
}
