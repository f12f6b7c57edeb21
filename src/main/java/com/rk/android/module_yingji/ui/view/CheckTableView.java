/*
 * Renders one inspection table as a titled vertical list of CheckTableItemView rows, one per
 * content entry, and gathers their records for submission. Rows are created and added in the order
 * of the bean's content list, and getCheckTableItemViewDatas returns records in that same order.
 */
package com.rk.android.module_yingji.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.entity.CheckTableBean;
import com.rk.android.module_yingji.entity.ReportInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CheckTableView extends LinearLayout {

    public Activity activity;

    public TextView tvName;
    public LinearLayout llItem;

    public CheckTableBean checkTableBean;
    public List<CheckTableItemView> checkTableItemViews;

    public CheckTableView(Activity activity, CheckTableBean checkTableBean) {
        super(activity);
        this.activity = activity;
        this.checkTableBean = checkTableBean;
        initView();
    }

    /**
     * Sets the title only when a table type is present. The content list is iterated without a
     * null check, so it must be non-null; all rows are built first and then added to llItem.
     */
    private void initData() {
        CheckTableBean.PatrolCheckTableTypeBean patrolCheckTableType = checkTableBean.getPatrolCheckTableType();
        if (patrolCheckTableType != null) {
            tvName.setText(patrolCheckTableType.getName());
        }

        List<CheckTableBean.PatrolCheckTableContentListBean> patrolCheckTableContentList = checkTableBean.getPatrolCheckTableContentList();

        checkTableItemViews = new ArrayList<>();
        CheckTableBean.PatrolCheckTableContentListBean patrolCheckTableContentListBean;
        CheckTableItemView checkTableItemView;
        for (int i = 0; i < patrolCheckTableContentList.size(); i++) {
            patrolCheckTableContentListBean = patrolCheckTableContentList.get(i);
            checkTableItemView = new CheckTableItemView(activity, patrolCheckTableContentListBean);
            checkTableItemViews.add(checkTableItemView);
        }

        for (int i = 0; i < checkTableItemViews.size(); i++) {
            llItem.addView(checkTableItemViews.get(i));
        }
    }

    /**
     * Inflates before calling initData, because initData writes into tvName and llItem, which
     * exist only after inflation.
     */
    private void initView() {
        LayoutInflater.from(activity).inflate(R.layout.module_yingji_view_check_table, this, true);
        tvName = findViewById(R.id.tvName);
        llItem = findViewById(R.id.llItem);
        initData();
    }

    /**
     * Returns an empty list when no rows were built; otherwise one record per row, each reflecting
     * that row's status and inputs at call time.
     */
    public List<ReportInfoBean.CheckTableRecordsBean> getCheckTableItemViewDatas() {
        List<ReportInfoBean.CheckTableRecordsBean> checkTableRecordsBeans = new ArrayList<>();
        if (checkTableItemViews != null && checkTableItemViews.size() > 0) {
            for (int i = 0; i < checkTableItemViews.size(); i++) {
                checkTableRecordsBeans.add(checkTableItemViews.get(i).getRecordsBean());
            }
        }
        return checkTableRecordsBeans;
    }
}
