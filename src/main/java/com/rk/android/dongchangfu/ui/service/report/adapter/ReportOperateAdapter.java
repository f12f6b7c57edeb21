/*
 * Shows one menu row per business type: the type name as title, the name followed by a fixed
 * "report view and upload" phrase as description, and a logo chosen from the type code.
 */
package com.rk.android.dongchangfu.ui.service.report.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.report.entity.BussType;

import java.util.List;

public class ReportOperateAdapter extends BaseQuickAdapter<BussType, BaseViewHolder> {
    public ReportOperateAdapter(@Nullable List<BussType> data) {
        super(R.layout.item_report_operate, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BussType item) {
        helper.setText(R.id.tvName, item.getBussTypeName());
        helper.setText(R.id.tvDesc, item.getBussTypeName() + "报告查看及上传");
        // Codes "2" to "7" each map to one menu icon, and the icon file numbers do not follow the
        // code order (for example "3" uses 03 but "4" uses 02). Any other code leaves ivLogo as it
        // is, and a null code would throw a NullPointerException from the string switch.
        switch (item.getBussTypeCode()) {
            case "2":
                helper.setImageResource(R.id.ivLogo, R.drawable.icon_report_menu_01);
                break;
            case "3":
                helper.setImageResource(R.id.ivLogo, R.drawable.icon_report_menu_03);
                break;
            case "4":
                helper.setImageResource(R.id.ivLogo, R.drawable.icon_report_menu_02);
                break;
            case "5":
                helper.setImageResource(R.id.ivLogo, R.drawable.icon_report_menu_04);
                break;
            case "6":
                helper.setImageResource(R.id.ivLogo, R.drawable.icon_report_menu_06);
                break;
            case "7":
                helper.setImageResource(R.id.ivLogo, R.drawable.icon_report_menu_05);
                break;
        }
    }
}
