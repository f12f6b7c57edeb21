/*
 * One time column of a PM2.5 trend strip. For the entry at position, it shows the numeric value, a
 * level label, a colour block and a time label. It also passes the whole list to a ValueLineView,
 * which draws this column's part of the trend line. All setup happens in the constructor. If the
 * list is null or empty, the inflated views are left unfilled.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import java.util.List;

import app.nav.AppUtils2;

public class Pm25ValueLineView extends LinearLayout {
    public boolean showDivider;
    public boolean showWeekday;
    public int position;
    public List<ZhanDianDetail> details;
    public Activity activity;

    public TextView valueView, valueDesView, hourView;
    public View dividerView, pm25View;
    public ValueLineView lineView;

    public Pm25ValueLineView(Context context) {
        super(context);
    }

    public Pm25ValueLineView(Activity activity,
                                  List<ZhanDianDetail> detailInfos,
                                  int position,
                                  boolean showDivider) {
        // Delegates with showWeekday false, so the time is shown with getFormatTimeSimple.
        this(activity, detailInfos, position, showDivider, false);
    }

    public Pm25ValueLineView(Activity activity,
                             List<ZhanDianDetail> detailInfos,
                             int position,
                             boolean showDivider,
                             boolean showWeekday) {

        this(activity.getApplicationContext());
        this.activity = activity;
        this.details = detailInfos;
        this.position = position;
        this.showDivider = showDivider;
        this.showWeekday = showWeekday;

        View root = LayoutInflater.from(this.activity).inflate(R.layout.pm25_line_value, this, true);
        dividerView = root.findViewById(R.id.dividerView);
        pm25View = root.findViewById(R.id.pm25View);

        valueView = (TextView) root.findViewById(R.id.tvValue);
        valueDesView = (TextView) root.findViewById(R.id.tvValueDes);
        hourView = (TextView) root.findViewById(R.id.tvHour);
        lineView = (ValueLineView) root.findViewById(R.id.lineView);

        if (this.details == null || this.details.size() == 0) return;

        //根据数值获取颜色
        Context context = this.activity;
        // The colour band is chosen from the integer PM2.5 value, with band limits 35, 75, 115,
        // 150 and 250, each upper limit inclusive. For example, 75 falls in the second band and 76
        // in the third.
        int value = details.get(this.position).getWuRanWu().getIntPm25();
        int color;
        if (context == null) {
            color = -1;
        } else if (value <= 35) {
            color = context.getResources().getColor(R.color.zd_you);
        } else if (35 < value && value <= 75) {
            color = context.getResources().getColor(R.color.zd_liang);
        } else if (75 < value && value <= 115) {
            color = context.getResources().getColor(R.color.zd_qing);
        } else if (115 < value && value <= 150) {
            color = context.getResources().getColor(R.color.zd_zhong);
        } else if (150 < value && value <= 250) {
            color = context.getResources().getColor(R.color.zd_zong);
        } else if (value > 250) {
            color = context.getResources().getColor(R.color.zd_yan);
        } else {
            color = context.getResources().getColor(R.color.zd_you);
        }

        //修改视图
        int width = AppUtils2.getScreenHeight(this.activity)/3;
        ViewGroup.LayoutParams params = lineView.getLayoutParams();
        params.height = width + 16;
        lineView.setLayoutParams(params);
        lineView.setData(this.details, this.position, width, params.width);

        if (this.showDivider) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the divider but keeps its space in the layout.
            dividerView.setVisibility(View.INVISIBLE);
        }

        pm25View.setBackgroundColor(color);
        valueView.setText(details.get(this.position).getWuRanWu().getPm25());

        //根据数值获取等级名称
        int pm25 = details.get(this.position).getWuRanWu().getIntPm25();
        String qualityName;
        // Labels follow the same limits as the colours, except that 0 or below shows "--" instead
        // of the first level.
        if (pm25 <= 0) {
            qualityName = "--";
        } else if (pm25 <= 35) {
            qualityName = "\u4f18";
        } else if (35 < pm25 && pm25 <= 75) {
            qualityName = "\u826f";
        } else if (75 < pm25 && pm25 <= 115) {
            qualityName = "\u8f7b";
        } else if (115 < pm25 && pm25 <= 150) {
            qualityName = "\u4e2d";
        } else if (150 < pm25 && pm25 <= 250) {
            qualityName = "\u91cd";
        } else if (pm25 > 250) {
            qualityName = "\u4e25";
        } else {
            qualityName = "\u4f18";
        }
        valueDesView.setText(qualityName);

        // showWeekday picks between getWeekFormatTime and getFormatTimeSimple for the time label.
        if (this.showWeekday) {
            hourView.setText(details.get(this.position).getWeekFormatTime());
        } else {
            hourView.setText(details.get(this.position).getFormatTimeSimple());
        }

    }
}
