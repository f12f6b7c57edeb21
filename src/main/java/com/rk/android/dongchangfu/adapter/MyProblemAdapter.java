/*
 * Lists problem reports as text-only rows with title, creator, year-month and description. Unlike
 * MajorProblemAdapter, which binds the same MajorProblem type, it has no photo grid.
 */
package com.rk.android.dongchangfu.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MajorProblem;

/**
 * 重大工程 我的问题Adapter
 */
public class MyProblemAdapter extends BaseQuickAdapter<MajorProblem, BaseViewHolder> {
    public MyProblemAdapter() {
        super(R.layout.my_problem_item);

    }

    @Override
    public void convert(BaseViewHolder helper, MajorProblem item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivDetail = helper.getView(R.id.ivDetail);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvTime = helper.getView(R.id.tvTime);
        LinearLayout llDescribe = helper.getView(R.id.llDescribe);
        TextView tvDescribe = helper.getView(R.id.tvDescribe);

        // Title, creator name, month and content are trimmed and must be non-null. The year is
        // shown untrimmed and joined to the month with a dash.
        tvTitle.setText(item.getTitle().trim());
        tvName.setText(item.getCreateUserName().trim());
        tvTime.setText(item.getCreateYear() + "-" + item.getCreateMonth().trim());
        tvDescribe.setText(item.getContent().trim());
    }
}
