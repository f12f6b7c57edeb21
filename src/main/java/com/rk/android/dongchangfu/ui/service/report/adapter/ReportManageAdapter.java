package com.rk.android.dongchangfu.ui.service.report.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.report.entity.ReportType;

import java.util.List;

/**
 * 报告管理：一行一个报告周期类型。
 */
public class ReportManageAdapter extends BaseQuickAdapter<ReportType, BaseViewHolder> {

    public ReportManageAdapter(@Nullable List<ReportType> data) {
        super(R.layout.item_report_manage, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportType item) {
        helper.setText(R.id.tvName, item.getName());
    }
}
