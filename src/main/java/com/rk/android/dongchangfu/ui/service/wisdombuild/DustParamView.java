/*
 * A LinearLayout that shows one pollutant option's display name as a tab and reports taps to a
 * ParamSelectListener. The constructor inflates dust_param_view into itself, picks a left, right
 * or middle background from position, and sets the text colour and enabled state by comparing this
 * option's code with the selected one. setSelectName repeats that comparison when the selection
 * changes.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.json.CommonHelper;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;

public class DustParamView extends LinearLayout implements View.OnClickListener {

    public Activity activity;
    public ParamSelectListener listener;
    public ParamInfo paramInfo;
    public ParamInfo selectedParam;
    /**
     * A value of 1 picks the left-end background and 2 the right-end one; any other value, such as
     * 0 or 3, picks the middle background.
     */
    public int position;//为区分最左与最右

    public TextView nameView;


    public DustParamView(Context context) {
        super(context);
    }

    public DustParamView(Activity activity, ParamSelectListener listener, ParamInfo paramInfo, ParamInfo selectedParam, int position) {
        // The superclass gets the application context, while inflation and the colour lookups
        // below use the activity.
        this(activity.getApplicationContext());
        this.activity = activity;
        this.listener = listener;
        this.paramInfo = paramInfo;
        this.selectedParam = selectedParam;
        this.position = position;
        // Writes the param as JSON, with its position, to the error log under the tag http on
        // every construction.
        Log.e("http", new Gson().toJson(paramInfo) + ", " + position);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // With attachToRoot true, inflate returns this view itself, so the click listener covers
        // the whole tab and not only the name.
        View view = inflater.inflate(R.layout.dust_param_view, this, true);
        view.setOnClickListener(this);
        nameView = view.findViewById(R.id.tvName);
        // With a null paramInfo, the name, selection state and background are all left unset.
        if (this.paramInfo != null) {
            nameView.setText(this.paramInfo.getDisplayName());
            updateSelectionState(this.selectedParam);

            if (this.position == 1) {
                nameView.setBackgroundResource(R.drawable.selector_paiming_rab_left);
            } else if (this.position == 2) {
                nameView.setBackgroundResource(R.drawable.selector_paiming_rab_right);
            } else {
                nameView.setBackgroundResource(R.drawable.selector_paiming_rab);
            }

        }


    }

    /**
     * 更新 污染物选中状态
     */
    public final void updateSelectionState(ParamInfo selectedParam) {
        // Compares by code string, so a different ParamInfo object with the same code still counts
        // as selected.
        if (selectedParam != null && selectedParam.getCode().equals(this.paramInfo.getCode())) {
            //选中的文字颜色变白，并禁用
            CommonHelper.setTextColorFromActivity(activity, R.color.white, nameView);
            nameView.setEnabled(false);
        } else {
            // 不与当前选中/禁用项目匹配->默认颜色，启用
            CommonHelper.setTextColorFromActivity(activity, R.color.selector_paiming_rab_textcolor, nameView);
            nameView.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        this.listener.onParamSelected(this.paramInfo);
    }

    /**
     * Stores the new selection so the field matches the state that updateSelectionState has just
     * applied.
     */
    public void setSelectName(ParamInfo selectedParam) {
        this.selectedParam = selectedParam;
        updateSelectionState(selectedParam);
    }

    public interface ParamSelectListener {
        // 点击该参数时回调
        public void onParamSelected(ParamInfo paramInfo);
    }
}
