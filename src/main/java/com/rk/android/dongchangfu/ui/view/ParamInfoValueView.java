/*
 * Shows one entry of a parameter value series. It has a colour swatch for the entry's level, the
 * value text, its time, and a ParamValueLineView that receives the whole list plus the entry's
 * index. Everything is filled in by the seven-argument constructor; the six-argument one only
 * passes showWeekTime as false.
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
import com.rk.android.dongchangfu.entity.ecological.ParamInfoValue;

import app.util2.AppHelper;

import java.util.List;

import app.nav.AppUtils2;

public class ParamInfoValueView extends LinearLayout{

    public Activity activity;

    public List<ParamInfoValue> values;

    public String displayCode;

    public String displayType;

    public int index;

    public boolean showDivider;
    public boolean showWeekTime;

    public View dividerView;
    public View colorView;
    public TextView valueView;
    public TextView timeView;

    public ParamValueLineView lineView;

    public ParamInfoValueView(Context context) {
        super(context);
    }

    public ParamInfoValueView(Activity activity, List<ParamInfoValue> values, String displayCode, String displayType, int index,
                              boolean showDivider){
        this(activity,  values, displayCode,  displayType,  index,
                              showDivider,false);
    }

    public ParamInfoValueView(Activity activity, List<ParamInfoValue> values, String displayCode, String displayType, int index,
                              boolean showDivider, boolean showWeekTime){
        this(activity.getApplicationContext());
        this.activity = activity;
        this.values = values;
        this.displayCode = displayCode;
        this.displayType = displayType;
        this.index = index;
        this.showDivider = showDivider;
        this.showWeekTime = showWeekTime;
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.param_info_value,this,true);
        dividerView = view.findViewById(R.id.dividerView);
        colorView = view.findViewById(R.id.colorView);
        valueView = view.findViewById(R.id.tvValue);
        timeView = view.findViewById(R.id.tvHour);
        lineView = view.findViewById(R.id.lineView);
        // A null or empty list returns once the views are found, leaving the inflated layout as it
        // is. Otherwise index must be a valid position in values.
        if(this.values==null||this.values.size()==0){
            return;
        }
        int color =AppHelper.getColorByLevel(this.activity, this.values.get(this.index).getDisplayLevel());
        // The line view gets a tenth of the screen height plus 16 px. On a 1920 px tall screen,
        // height is 192 and the view is 208 px tall.
        int height = AppUtils2.getScreenHeight(this.activity)/10;
        ViewGroup.LayoutParams params =lineView.getLayoutParams();
        params.height = height +16;
        lineView.setLayoutParams(params);
        lineView.setData(this.values, displayCode, displayType, this.index, height, params.width);
        if(showDivider){
            dividerView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the divider's space so entries stay aligned.
            dividerView.setVisibility(View.INVISIBLE);
        }
        colorView.setBackgroundColor(color);
        valueView.setText(this.values.get(this.index).getDisplayValueStr(displayCode, displayType));
        // showWeekTime picks the week-style time text instead of the plain display time.
        timeView.setText(this.showWeekTime?this.values.get(this.index).getWeekDisplayTime():this.values.get(this.index)
                .getDisplayTime());

    }
}
