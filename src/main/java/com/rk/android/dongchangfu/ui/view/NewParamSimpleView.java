/*
 * A tappable parameter label that highlights itself when the selected parameter has the same code
 * as its own. The constructor inflates new_param_simple_view and picks an edge or middle
 * background by position. Taps post the bound parameter to the handler with code 100262.
 * setSelectName re-colours the label when the selection changes.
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

public class NewParamSimpleView extends LinearLayout implements View.OnClickListener{

    public Activity activity;

    public Handler handler;

    public TextView nameView;

    public ParamInfo boundParam;

    public ParamInfo selectedParam;

    public int position;

    public NewParamSimpleView(Context context) {
        super(context);
    }

    public NewParamSimpleView(Activity activity, Handler handler, ParamInfo boundParam, ParamInfo selectedParam, int
            position){
        // The superclass is given the application context, while inflation and colour lookups use
        // the activity.
        this(activity.getApplicationContext());
        this.activity = activity;
        this.handler = handler;
        this.boundParam = boundParam;
        this.selectedParam = selectedParam;
        this.position = position;
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.new_param_simple_view, this, true);
        layout.setOnClickListener(this);
        nameView = layout.findViewById(R.id.tvName);
        // Position 1 takes the left-edge selector, 2 the right-edge one, and any other value the
        // middle one. When boundParam is set, updateState replaces this background with a plain
        // colour right after.
        if(this.position==1){
            nameView.setBackgroundResource(R.drawable.selector_paiming_rab_left);
        }else if(this.position==2){
            nameView.setBackgroundResource(R.drawable.selector_paiming_rab_right);
        }else{
            nameView.setBackgroundResource(R.drawable.selector_paiming_rab);
        }
        if(boundParam!=null){
            nameView.setText(boundParam.getDisplayName());
            updateState(selectedParam);
        }
    }

    public final void updateState(ParamInfo selectedParam) {
        // Matching compares codes, so boundParam must be non-null whenever a non-null selection is
        // passed. A selected label gets color_rab_bg with white text; any other label gets white
        // with the common font colour.
        if(selectedParam!=null&&selectedParam.getCode().equals(boundParam.getCode())){
            nameView.setBackgroundColor(activity.getResources().getColor(R.color.color_rab_bg));
            CommonHelper.setTextColorFromActivity(activity, R.color.white,nameView);
        }else{
            nameView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            CommonHelper.setTextColorFromActivity(activity, R.color.common_font_color,nameView);

        }
    }

    @Override
    public void onClick(View v) {
        if(handler!=null&&boundParam!=null){
            Message message = new Message();
            message.what = 100262;
            message.obj = boundParam;
            handler.sendMessage(message);
        }
    }

    public void setSelectName(ParamInfo selectedParam){
        this.selectedParam = selectedParam;
        updateState(this.selectedParam);
    }

}
