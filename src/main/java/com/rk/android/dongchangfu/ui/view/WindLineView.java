/*
 * Shows one column of a wind chart: the wind direction, speed and time text for the entry at
 * position, plus a WindValueLineView that draws that entry's point and line segments. The chart
 * height is set here and passed to the line view together with the column width.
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

public class WindLineView extends LinearLayout {

    public Activity activity;

    public TextView windView;
    public TextView speedView;
    public TextView hourView;
    public WindValueLineView lineView;
    public View dividerView;

    public List<ZhanDianDetail> detailList;
    public int position;
    public boolean showDivider;

    public WindLineView(Context context) {
        super(context);
    }

    /**
     * position must be a valid index into list whenever the list is not empty.
     */
    public WindLineView(Activity activity, List<ZhanDianDetail> list, int position, boolean showDivider){
        super(activity.getApplicationContext());
        this.activity = activity;
        detailList = list;
        this.position = position;
        this.showDivider = showDivider;

        LayoutInflater vi = LayoutInflater.from(this.activity);
        View view= vi.inflate(R.layout.wind_line, this, true);

        dividerView = view.findViewById(R.id.dividerView);
        windView = (TextView)view.findViewById(R.id.tvWind);
        speedView = (TextView)view.findViewById(R.id.tvSpeed);
        hourView = (TextView)view.findViewById(R.id.tvHour);
        lineView = (WindValueLineView)view.findViewById(R.id.lineView);

        // With no data the views stay inflated but empty, and the line view gets no data, so it
        // draws nothing.
        if(detailList == null || detailList.size() == 0){
            return;
        }

        // The chart uses a third of the screen height and the line view is 60 taller, leaving room
        // for the 30 offset WindValueLineView adds; a 1920 screen gives a 640 chart in a 700 view.
        int height = AppUtils2.getScreenHeight(this.activity) / 3;

        ViewGroup.LayoutParams params = lineView.getLayoutParams();

        params.height = height + 60;

        lineView.setLayoutParams(params);

        // The layout's declared width is passed as the column width the line view draws across.
        lineView.setData(detailList, this.position, height, params.width);

        if(showDivider){
            dividerView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the divider's space, so columns stay aligned whether or not it
            // shows.
            dividerView.setVisibility(View.INVISIBLE);
        }

        windView.setText(detailList.get(this.position).getWuRanWu().getWindDirStr());
        speedView.setText(detailList.get(this.position).getWuRanWu().getWindSpeedStr());
        hourView.setText(detailList.get(this.position).getFormatTimeSimple());

    }



}
