/*
 * A tappable parameter tab that marks itself when the selected parameter shares its code, by
 * turning its text white and disabling its label. The constructor picks an edge or middle
 * background by position. Taps post the current parameter with code 100262. setSelectName re-marks
 * the tab after the selection changes.
 */
package com.rk.android.dongchangfu.ui.view;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;

public class ParamSimpleNewView extends LinearLayout implements View.OnClickListener{

    public Activity activity;

    public Handler handler;

    public TextView nameView;

    public ParamInfo currentParam;

    public ParamInfo selectedParam;

    public int position;

    public ParamSimpleNewView(Context context) {
        super(context);
    }

    public ParamSimpleNewView(Activity activity, Handler handler, ParamInfo currentParam, ParamInfo selectedParam, int
            position){
        this(activity.getApplicationContext());
        this.activity = activity;
        this.handler = handler;
        this.currentParam = currentParam;
        this.selectedParam = selectedParam;
        this.position = position;
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.param_simple_new_view, this, true);
        layout.setOnClickListener(this);
        nameView = layout.findViewById(R.id.tvName);
        // Position 1 takes the left-edge background, 2 the right-edge one, and anything else the
        // middle one.
        if(this.position==1){
            nameView.setBackgroundResource(R.drawable.selector_paiming_rab_left);
        }else if(this.position==2){
            nameView.setBackgroundResource(R.drawable.selector_paiming_rab_right);
        }else{
            nameView.setBackgroundResource(R.drawable.selector_paiming_rab);
        }
        if(this.currentParam!=null){
            nameView.setText(currentParam.getDisplayName());
            updateState(this.selectedParam);
        }
    }

    public final void updateState(ParamInfo selectedParam) {
        // Codes are compared, so currentParam must be non-null whenever a non-null selection is
        // passed.
        if(selectedParam!=null&&selectedParam.getCode().equals(currentParam.getCode())){
            CommonHelper.setTextColorFromActivity(activity, R.color.white,nameView);
            // Disabling the label changes its drawable state for the background and text colour
            // resources. The click listener sits on the outer layout, so a selected tab still
            // posts its message when tapped.
            nameView.setEnabled(false);
        }else{
            CommonHelper.setTextColorFromActivity(activity, R.color.selector_paiming_rab_textcolor,nameView);
            nameView.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if(handler!=null&&currentParam!=null){
            Message message = new Message();
            message.what = 100262;
            message.obj = currentParam;
            handler.sendMessage(message);
        }
    }

    public void setSelectName(ParamInfo selectedParam){
        this.selectedParam = selectedParam;
        updateState(this.selectedParam);
    }

}
