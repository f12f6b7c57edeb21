/*
 * A tappable parameter label whose text is white when the selected parameter shares its code, and
 * color_80ffffff otherwise. Taps post the current parameter to the handler with code 100262.
 * setSelectName stores a new selection and re-colours the label.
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

public class ParamSimpleView extends LinearLayout implements View.OnClickListener{

    public Activity activity;

    public Handler handler;

    public TextView nameView;

    public ParamInfo currentParam;

    public ParamInfo selectedParam;

    public ParamSimpleView(Context context) {
        super(context);
    }

    public ParamSimpleView(Activity activity, Handler handler, ParamInfo currentParam, ParamInfo selectedParam){
        this(activity.getApplicationContext());
        this.activity = activity;
        this.handler = handler;
        this.currentParam = currentParam;
        this.selectedParam = selectedParam;
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.param_simple_view, this, true);
        layout.setOnClickListener(this);
        nameView = layout.findViewById(R.id.tvName);
        // With a null currentParam the label stays empty and no state is applied. updateState
        // needs currentParam to be non-null whenever a selection is given, because it compares
        // codes.
        if(this.currentParam!=null){
            nameView.setText(currentParam.getDisplayName());
            updateState(this.selectedParam);
        }
    }

    public final void updateState(ParamInfo selectedParam) {
        if(selectedParam!=null&&selectedParam.getCode().equals(currentParam.getCode())){
            CommonHelper.setTextColorFromActivity(activity, R.color.white,nameView);
        }else{
            CommonHelper.setTextColorFromActivity(activity, R.color.color_80ffffff,nameView);
        }
    }

    @Override
    public void onClick(View v) {
        // Both a handler and a parameter are required; otherwise the tap does nothing.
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
