/*
 * Renders report rows whose look depends on one report period code fixed at construction: "1" day,
 * "2" week, "3" month, "4" quarter, "5" year. Each row gets that period's background and line
 * colour, then the item's start-name text is split into a label (tvName), a number (tvTime) and a
 * unit (tvTimeType). For codes "1" to "4", text that does not split into the expected number of
 * parts makes convert return after the styling, so the three texts are not set for that binding.
 * Because one code applies to every row, all rows in a list share the same style.
 */
package com.rk.android.dongchangfu.ui.service.report.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.report.entity.ReportBean;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {
    public Activity activity;
    /**
     * Applies to the whole adapter; a null value would throw a NullPointerException in convert's
     * string switch.
     */
    public String reportType;

    public ReportListAdapter(Activity activity, @Nullable List<ReportBean> datas, String reportType) {
        super(R.layout.item_report, datas);
        this.activity = activity;
        this.reportType = reportType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReportBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvTimeType = helper.getView(R.id.tvTimeType);
        ImageView ivLine = helper.getView(R.id.ivLine);
        TextView tvName = helper.getView(R.id.tvName);
        String typeNameStart = item.getTypeNameStart();
        // A code outside "1" to "5" matches no case, so the row gets neither styling nor text.
        switch (reportType) {
            case "1":
                //日报告
                llContent.setBackgroundResource(R.drawable.bg_report_day);
                ivLine.setBackgroundColor(activity.getResources().getColor(R.color.report_day));
                // Expects exactly three dash-separated parts: a text such as A-B-C shows "B月" as
                // the name and C as the number.
                String[] split = typeNameStart.split("-");
                if (split.length != 3) {
                    return;
                }
                tvName.setText(split[1] + "月");
                tvTime.setText(split[2]);
                tvTimeType.setText("日");
                break;
            case "2":
                //周报告
                llContent.setBackgroundResource(R.drawable.bg_report_week);
                ivLine.setBackgroundColor(activity.getResources().getColor(R.color.report_week));
                // Inserts a space where "第周" occurs, then splits on spaces and needs exactly two
                // parts; a text like "A 第N周" gives name A and, after 第 and 周 are removed, number
                // N.
                String[] wsplit = typeNameStart.replace("第周", "第 周").split(" ");
                if (wsplit.length != 2) {
                    return;
                }
                tvName.setText(wsplit[0]);
                tvTime.setText(wsplit[1].replace("第", "").replace("周", ""));
                tvTimeType.setText("周");
                break;
            case "3":
                //月报告
                llContent.setBackgroundResource(R.drawable.bg_report_month);
                ivLine.setBackgroundColor(activity.getResources().getColor(R.color.report_month));
                // Same scheme as the week case: "A 第N月" gives name A and number N, and any other
                // part count skips the texts.
                String[] msplit = typeNameStart.replace("第月", "第 月").split(" ");
                if (msplit.length != 2) {
                    return;
                }
                tvName.setText(msplit[0]);
                tvTime.setText(msplit[1].replace("第", "").replace("月", ""));
                tvTimeType.setText("月");
                break;
            case "4":
                //季度报告
                llContent.setBackgroundResource(R.drawable.bg_report_quarter);
                ivLine.setBackgroundColor(activity.getResources().getColor(R.color.report_quarter));
                // "A 第N季度" gives name A and number N; the unit "季度" is two characters, so it is
                // removed as a whole from the second part.
                String[] qsplit = typeNameStart.replace("第季度", "第 季度").split(" ");
                if (qsplit.length != 2) {
                    return;
                }
                tvName.setText(qsplit[0]);
                tvTime.setText(qsplit[1].replace("第", "").replace("季度", ""));
                tvTimeType.setText("季度");
                break;
            case "5":
                //年报告
                llContent.setBackgroundResource(R.drawable.bg_report_year);
                // Year rows use neither the colour line nor the name label, so both are hidden and
                // only number and unit remain.
                ivLine.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
                // Strips every 年, so "N年" shows as N with the unit 年 beside it.
                tvTime.setText(typeNameStart.replace("年", ""));
                tvTimeType.setText("年");
                break;
        }

    }
}
