/*
 * Shows resume-work statistics in one of two modes, chosen by the expanded flag through
 * setExpanded, which redraws every row. In expanded mode each row is a collapsible group. Its
 * arrow fetches that state's projects over HTTP and shows them in a nested list bound by
 * StatResumeWorkProjectAdapter, and tapping a project opens ProjectDetailsActivity. Otherwise each
 * row is a striped table line with rank, project count, open count and ratio. The stored Activity
 * serves the nested layout manager, the request wrapper and the details launch.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util4.ToastUtils2;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectDetailsActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ResumeWorkBean;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class StatResumeWorkListAdapter extends BaseQuickAdapter<ResumeWorkBean, BaseViewHolder> {

    public Activity activity;
    public boolean expanded;

    public StatResumeWorkListAdapter(Activity activity, @Nullable List<ResumeWorkBean> data) {
        super(R.layout.item_stat_resume_work, data);
        this.activity = activity;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, final ResumeWorkBean item) {
        // Every bind starts the group collapsed, with the down arrow and a new empty nested
        // adapter, so a recycled row never shows another group's projects. The listeners below
        // capture this bind's views, adapter and item.
        if (expanded) {
            helper.setGone(R.id.llWhole, true);
            helper.setGone(R.id.llProject, false);
            // The header shows the state name followed by its project count in parentheses.
            helper.setText(R.id.tvName, item.getStateName() + "项目(" + item.getNum() + "个)");
            final ImageView ivOperate = helper.getView(R.id.ivOperate);
            final RecyclerView rvItem = helper.getView(R.id.rvItem);
            rvItem.setVisibility(View.GONE);
            ivOperate.setBackgroundResource(R.drawable.icon_stat_down);
            final StatResumeWorkProjectAdapter adapter = new StatResumeWorkProjectAdapter(activity, new ArrayList<ProjectBean>());
            rvItem.setLayoutManager(new LinearLayoutManager(activity));
            rvItem.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // This item is the tapped project from the nested adapter and shadows the
                    // outer group item. It is passed whole under key_entity, so the details screen
                    // gets the full entity rather than an id.
                    ProjectBean item = adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("key_entity", item);
                    AppUtils2.startActivityWithIntentAlt(activity, ProjectDetailsActivity.class, intent);
                }
            });

            ivOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A group with a zero count shows a toast and neither expands nor sends a
                    // request.
                    if (item.getNum() == 0) {
                        //暂无项目
                        ToastUtils2.showShortToast(item.getStateName() + "项目下暂无项目！");
                        return;
                    }
                    // When collapsed, the list is shown and the arrow flipped before the request
                    // goes out. The request is sent again on every expand and is not cached.
                    if (rvItem.getVisibility() == View.GONE) {
                        rvItem.setVisibility(View.VISIBLE);
                        ivOperate.setBackgroundResource(R.drawable.icon_stat_up);
                        // Page 1 with Integer.MAX_VALUE as the page size asks for all of this
                        // state code's projects in one page. The request is scoped by the current
                        // user's id, token and area code.
                        Call<String> call = RequestUtil.getInstance().requestService().create(RequestService.class)
                                .GetResumeWorkProject(UserSession.getUserId(), UserSession.getToken(), UserSession.getAreaCode(),
                                        item.getStateCode(), 1, Integer.MAX_VALUE);
                        RetrofitUtil_String retrofitUtil_String = new RetrofitUtil_String(activity, true);
                        retrofitUtil_String.sendRequest(call, new StringResultCallback() {
                            @Override
                            public void failed(String message) {
                                ToastUtils2.showShortToast(message);
                            }

                            @Override
                            public void success(String response) {
                                Log.e("http", "response" + response);
                                // A TypeToken is needed because the generic DataResult_ of Page of
                                // ProjectBean cannot be named as a plain class.
                                DataResult_<Page<ProjectBean>> result = (DataResult_<Page<ProjectBean>>) CommonHelper.fromJsonType(response, new TypeToken<DataResult_<Page<ProjectBean>>>() {
                                }.getType());
                                // Only a non-empty result list replaces the nested data. A null
                                // envelope, null page, null list or empty list falls to the
                                // failure toast and leaves the list as it was.
                                if (result != null && result.getData() != null && result.getData().getResult() != null && result.getData().getResult().size() > 0) {
                                    rvItem.setVisibility(View.VISIBLE);
                                    adapter.setNewData(result.getData().getResult());
                                } else {
                                    ToastUtils2.showShortToast("获取项目失败");
                                }
                            }
                        });

                    } else if (rvItem.getVisibility() == View.VISIBLE) {
                        // Collapsing hides the list, but its loaded data stays in the adapter
                        // until this row is bound again.
                        ivOperate.setBackgroundResource(R.drawable.icon_stat_down);
                        rvItem.setVisibility(View.GONE);
                    }
                }
            });
        } else {

            // Table mode hides the group layout and shows the table line. Even positions get white
            // and odd ones get color_e5f0ff.
            helper.setGone(R.id.llWhole, false);
            helper.setGone(R.id.llProject, true);
            if (helper.getAdapterPosition() % 2 == 0) {
                helper.setBackgroundColor(R.id.llProject, Utils.getApp().getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundColor(R.id.llProject, Utils.getApp().getResources().getColor(R.color.color_e5f0ff));
            }
            helper.setText(R.id.tvProjectName, item.getName())
                    .setText(R.id.tvRank, item.getRowNum() + "")
                    .setText(R.id.tvTotal, item.getProjectNum() + "")
                    .setText(R.id.tvNumber, item.getOpenNum() + "")
                    .setText(R.id.tvRatio, item.getPersent());
        }

    }
}
