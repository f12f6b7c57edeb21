/*
 * Shows report categories as tiles with a label and an icon. A label longer than four characters
 * is split after its fourth character. The icon is chosen by matching the unsplit category name
 * against seven fixed names.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQReportType;

import java.util.List;

public class YQInfoReportAdapter extends BaseQuickAdapter<YQReportType, BaseViewHolder> {

    public YQInfoReportAdapter(@Nullable List<YQReportType> data) {
        super(R.layout.item_yq_report, data);
    }

    @Override
    public void convert(BaseViewHolder helper, YQReportType item) {
        String reportType = item.getReportType();
        // Example: "中高风险地区来人" has eight characters and becomes "中高风险\n地区来人". A four-character name
        // such as "疫情信息" is shown unchanged.
        if (reportType.length() > 4){
            reportType = reportType.substring(0,4) + "\n" + reportType.substring(4,reportType.length());
        }

        helper.setText(R.id.tvName, reportType);
        // The switch uses the original name, not the split label, so the inserted line break
        // cannot stop a match. A name outside these seven cases sets no image.
        switch (item.getReportType()) {
            case "疫情信息":
                helper.setImageResource(R.id.ivImage, R.drawable.icon_yq_report_01);
                break;
            case "隔离信息":
                helper.setImageResource(R.id.ivImage, R.drawable.icon_yq_report_02);
                break;
            case "采集检测":
                helper.setImageResource(R.id.ivImage, R.drawable.icon_yq_report_03);
                break;
            case "门诊信息":
                helper.setImageResource(R.id.ivImage, R.drawable.icon_yq_report_04);
                break;
            case "中高风险地区来人":
                helper.setImageResource(R.id.ivImage, R.drawable.icon_yq_report_05);
                break;
            case "境外信息":
                helper.setImageResource(R.id.ivImage, R.drawable.icon_yq_report_06);
                break;
            case "追踪信息":
                helper.setImageResource(R.id.ivImage, R.drawable.icon_yq_report_07);
                break;
        }
    }
}
