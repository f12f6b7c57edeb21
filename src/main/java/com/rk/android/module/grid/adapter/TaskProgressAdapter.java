/*
 * Binds each ProgressDetails node to a row of a progress timeline: a marker icon, the node
 * description as the title, and one inflated sub-view per Oper. Each sub-view shows the operator,
 * state, end time, content and, when there are attachments, a two-column file grid. The first
 * adapter position gets a different marker drawable from the rest. Attachments are converted from
 * OperMedia to FileInfo, shown through ReportFileNewAdapter, and taps on them are handed to
 * FileItemClickListener.
 */
package com.rk.android.module.grid.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.Oper;
import com.rk.android.module.grid.entity.OperMedia;
import com.rk.android.module.grid.entity.ProgressDetails;

import grid.adapter.FileItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TaskProgressAdapter extends BaseQuickAdapter<ProgressDetails, BaseViewHolder> {

    public Activity activity;

    public TaskProgressAdapter(Activity activity, @Nullable List<ProgressDetails> data) {
        super(R.layout.module_grid_item_progress, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ProgressDetails item) {
        // Position 0 uses progress_icon2 and every later row uses progress_icon1, as read at bind
        // time.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.ivProgress, R.drawable.progress_icon2);
        } else {
            helper.setBackgroundRes(R.id.ivProgress, R.drawable.progress_icon1);
        }

        LinearLayout linearLayout = helper.getView(R.id.contentLinear);//添加子view挂件的LinearLayout布局
        // Clearing first is needed because holders are recycled. Without it, sub-views from a
        // previously bound node would remain and the new ones would be appended after them.
        linearLayout.removeAllViews();//先移除子view
        List<Oper> worFlowDetails = item.getOperList();
        // A null operation list leaves the container empty, and the title is still set below.
        if (worFlowDetails != null) {
            for (int i = 0; i < worFlowDetails.size(); i++) {
                Oper model = worFlowDetails.get(i);
                //创建子view
                View childView = LayoutInflater.from(mContext).inflate(R.layout.module_grid_item_progress_oper, null, true);

                TextView tvHeadName = (TextView) childView.findViewById(R.id.tvHeadName);
                TextView tvState = (TextView) childView.findViewById(R.id.tvState);
                TextView tvTime = (TextView) childView.findViewById(R.id.tvTime);
                TextView tvDesc = (TextView) childView.findViewById(R.id.tvDesc);
                LinearLayout lyMedia = (LinearLayout) childView.findViewById(R.id.lyMedia);
                RecyclerView rvItem = (RecyclerView) childView.findViewById(R.id.rvItem);
                // The media block starts hidden for each new sub-view and is shown only when the
                // operation has at least one attachment.
                lyMedia.setVisibility(View.GONE);
                //加载数据：
                tvHeadName.setText(model.getOperatorName());
                tvState.setText(model.getOperDesc());
                tvTime.setText(model.getEndTime());
                tvDesc.setText(model.getContent());
                if (model.getFlInstanceAttachs() == null || model.getFlInstanceAttachs().size() <= 0) {
                    lyMedia.setVisibility(View.GONE);
                } else {
                    lyMedia.setVisibility(View.VISIBLE);

                    List<FileInfo> fileList = new ArrayList<>();//附件转换成FileInfo列表
                    for (OperMedia media : model.getFlInstanceAttachs()) {
                        // Null entries are skipped, so the grid can hold fewer cells than the
                        // attachment list has elements.
                        if (media == null) continue;
                        FileInfo info = new FileInfo();
                        info.setName(media.getFilePath());
                        // The type is copied as-is from the OperMedia record.
                        info.setType(media.getType());
                        info.setPath(media.getFileName());
                        fileList.add(info);
                    }

                    ReportFileNewAdapter reportAdapter = new ReportFileNewAdapter(fileList, false);
                    // The nested grid uses the application context from Utils.getApp() rather than
                    // the host Activity, with two columns per row.
                    rvItem.setLayoutManager(new GridLayoutManager(Utils.getApp(), 2));
                    rvItem.setAdapter(reportAdapter);
                    // A fresh adapter and listener are created for every sub-view, and the
                    // listener receives both this outer adapter and the nested one.
                    reportAdapter.setOnItemClickListener(new FileItemClickListener(this, reportAdapter));
                }

                linearLayout.addView(childView);//将子view添加到大的LinearLayout布局中
            }
        }
        // The title is set after the sub-views are rebuilt, for every node, including nodes with
        // no operations.
        helper.setText(R.id.tvTitle, item.getNodeDesc());
    }
}
