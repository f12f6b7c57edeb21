/*
 * Small map marker label for one station, showing the value of the selected indicator on a
 * background chosen by its pollution level. Everything is decided once in the constructor from the
 * detail and indicator name. Type-3 stations in state 0 or 2, and offline stations, get a fixed
 * label; other stations show their AQI, total index or matching signal value. The other
 * constructor only builds an empty layout.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import app.util2.AppHelper;

public class MapOverlayView extends LinearLayout {
    public Context context;
    public TextView valueView;
    public String indicatorName;
    public ZhanDianDetail detail;

    public MapOverlayView(Context context) {
        super(context);
    }

    public MapOverlayView(Context context, String indicatorName,
                          ZhanDianDetail detail) {
        // Chains to the Context constructor, then keeps the context and inflates the marker layout
        // into this view.
        this(context);

        this.context = context;
        this.detail = detail;
        this.indicatorName = indicatorName;

        View v = LayoutInflater.from(this.context).inflate(
                R.layout.map_overlay, this, true);

        valueView = (TextView) v.findViewById(R.id.tvValue);

        // With a null detail the label keeps the layout's default text and background.
        if (this.detail != null) {

            // The type-3 checks come first, so such stations show "迁" (state 0) or "无" (state 2)
            // even when online. For example, type 3, state 1 and online falls through to the value
            // branch.
            if(this.detail.getType()==3&&this.detail.getState()==0){//迁移
                valueView.setText("迁");
                valueView
                        .setBackgroundResource(R.drawable.value_tip0);
            }else if(this.detail.getType()==3&&this.detail.getState()==2){
                valueView.setText("无");
                valueView
                        .setBackgroundResource(R.drawable.value_tip0);
            }else if (detail.getOnLineState() == 0) {//离线
                valueView.setText("--");
                valueView
                        .setBackgroundResource(R.drawable.value_tip0);
            } else {
                if("AQI".equals(indicatorName)){
                    valueView.setText(this.detail.getWuRanWu().getAqi());
                    valueView
                            .setBackgroundResource(AppHelper.getValueTipIcon(this.detail.getWuRanWu().getAqiLevel()));
                    // Only level "2" switches the text to black; every other level keeps the
                    // layout's text color.
                    if("2".equals(this.detail.getWuRanWu().getAqiLevel()))
                        valueView.setTextColor(Color.BLACK);
                }else if("综合指数".equals(indicatorName)){

                    valueView.setText(this.detail.getTotalIndex());
                    valueView
                            .setBackgroundResource(AppHelper.getValueTipIcon(this.detail.getIndexLevel()));
                    if("2".equals(this.detail.getIndexLevel()))
                        valueView.setTextColor(Color.BLACK);
                }else{
                    // No break: the last signal whose code matches wins. If none matches, the
                    // label keeps its default text and background.
                    for (int j = 0; j < this.detail.getSignalList().size(); j++) {
                        JcParam param = this.detail.getSignalList().get(j);// 监测参数
                        if(indicatorName.equals(param.getParamCode())){
                            valueView.setText(param.getValueStr());
                            valueView
                                    .setBackgroundResource(AppHelper.getValueTipIcon(param.getLevel() + ""));

                            // The level is turned into a string so it can be compared with "2",
                            // the same test used for AQI and the total index.
                            if("2".equals(param.getLevel()+""))
                                valueView.setTextColor(Color.BLACK);
                        }

                    }
                }
            }
        }
    }

}
