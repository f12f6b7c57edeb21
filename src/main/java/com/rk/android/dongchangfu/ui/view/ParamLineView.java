/*
 * A clickable legend row that shows a parameter's display name beside a line filled with the given
 * colour int. Taps post the parameter to the handler with code 100262. With a null parameter the
 * row stays blank and taps post nothing.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;

public class ParamLineView extends LinearLayout implements View.OnClickListener{

    public Activity activity;

    public Handler handler;

    public TextView nameView;

    public ImageView lineView;

    public ParamInfo param;

    public int color;

    public ParamLineView(Context context) {
        super(context);
    }

    public ParamLineView(Activity activity, Handler handler, ParamInfo param, int color){
        this(activity.getApplicationContext());
        this.activity = activity;
        this.handler = handler;
        this.param = param;
        this.color = color;
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.param_line_view, this, true);
        layout.setOnClickListener(this);
        nameView = layout.findViewById(R.id.tvName);
        lineView = layout.findViewById(R.id.ivLine);
        if(this.param!=null){
            nameView.setText(param.getDisplayName());
            // color is applied as a colour value, not a resource id, so callers pass an already
            // resolved colour.
            lineView.setBackgroundColor(this.color);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the handler and the parameter are required; otherwise the tap is ignored.
        if(handler!=null&&param!=null){
            Message message = new Message();
            message.what = 100262;
            message.obj = param;
            handler.sendMessage(message);
        }
    }

    public void setSelectName(ParamInfo jcParam){
    }
}
