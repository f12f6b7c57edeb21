/*
 * Renders ProjectBean rows for several project lists that share one row layout, with the list kind
 * fixed by the constructor's listType. Each bind sets the name and an optional importance badge.
 * It then shows either a navigation arrow or an underlined action label. Finally it sets an
 * investment progress bar computed from the bean's year-complete and planned-investment strings.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aigestudio.downloader.progress.NumberProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;

public class ProjectInfoAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    /**
     * Value 0 shows the arrow. Values 1, 2 and 3 hide it and show the labels 上报详情, 远程观摩 and 查看图表
     * respectively. Any other value falls back to the layout for 0.
     */
    public int listType = 0;//0-项目列表 1-上报事件列表

    public ProjectInfoAdapter(int listType) {
        super(R.layout.item_project_info);
        this.listType = listType;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvPoint = helper.getView(R.id.tvPoint);
        ImageView ivArrow = helper.getView(R.id.ivArrow);
        TextView tvListType = helper.getView(R.id.tvListType);
        NumberProgressBar mProgress = helper.getView(R.id.progressBar);

        // Codes 1 to 4 map to a level prefix. Any other code gives an empty prefix, and the badge
        // is hidden.
        String importantLevel = item.getImportantLevel();
        if (importantLevel.equals("1")) {
            importantLevel = "国";
        } else if (importantLevel.equals("2")) {
            importantLevel = "省";
        } else if (importantLevel.equals("3")) {
            importantLevel = "市";
        } else if (importantLevel.equals("4")) {
            importantLevel = "区县";
        } else {
            importantLevel = "";
        }
        if (!TextUtils.isEmpty(importantLevel)) {
            tvPoint.setVisibility(View.VISIBLE);
        } else {
            tvPoint.setVisibility(View.GONE);
        }
        // The text is set even when the badge is hidden. For code "2" it reads 省重点.
        tvPoint.setText(importantLevel + "重点");

        // The underline is applied on every bind, whether or not this row's list kind shows the
        // label.
        tvListType.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tvName.setText(item.getName());

        // Every branch sets the visibility of both views, so a reused row never keeps the previous
        // mode's state.
        if (listType == 0) {
            ivArrow.setVisibility(View.VISIBLE);
            tvListType.setVisibility(View.GONE);
        } else if (listType == 1) {
            ivArrow.setVisibility(View.GONE);
            tvListType.setVisibility(View.VISIBLE);
            tvListType.setText("上报详情");
        } else if (listType == 2) {
            ivArrow.setVisibility(View.GONE);
            tvListType.setVisibility(View.VISIBLE);
            tvListType.setText("远程观摩");
        } else if (listType == 3) {
            ivArrow.setVisibility(View.GONE);
            tvListType.setVisibility(View.VISIBLE);
            tvListType.setText("查看图表");
        } else {
            ivArrow.setVisibility(View.VISIBLE);
            tvListType.setVisibility(View.GONE);
        }

        // Progress is yearComplete*100/plannedInvestment, capped at 100. For example, 300 and 1200
        // give 25, and 1500 and 1200 give 125, shown as 100. The long multiply keeps large values
        // from overflowing int. Non-numeric, zero or negative values show an empty bar.
        mProgress.setProgress(0);
        // A parse failure from either string lands in the catch below and leaves the bar at the 0
        // set just above. That reset also clears any value a reused row was still holding.
        try {
            if (!TextUtils.isEmpty(item.getYearComplete())
                    && !TextUtils.isEmpty(item.getPlannedInvestment())) {
                int completeNum = Integer.parseInt(item.getYearComplete());
                int investmentNum = Integer.parseInt(item.getPlannedInvestment());
                if (completeNum > 0 && investmentNum > 0) {
                    // Integer division truncates, so 1 and 3 give 33.
                    int progressNum = (int) ((long) completeNum * 100 / investmentNum);
                    if (progressNum > 100) {
                        mProgress.setProgress(100);
                    } else {
                        mProgress.setProgress(progressNum);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
