/*
 * A selectable parameter label: clicking it sends its param to the handler as message 100262, and
 * setSelectName highlights it when the selected param has the same code. activity, handler, param
 * and nameView must be assigned before these are used.
 */
package com.rk.android.dongchangfu.ui.view;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;

public class XunjianParamSimpleView extends LinearLayout implements View.OnClickListener {

    public Activity activity;
    public Handler handler;

    public ParamInfo param;

    public TextView nameView;

    public XunjianParamSimpleView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // No message is sent without both a handler and a param.
        if(handler != null && param != null){
            Message msg = new Message();
            msg.what = 100262;
            msg.obj = param;
            handler.sendMessage(msg);
        }
    }

    public void setSelectName(ParamInfo selectParam){
        // A null selection or a different code gives white background with black text; a match
        // gives the title colour with white text.
        if(selectParam == null || !selectParam.getCode().equals(param.getCode())){
            nameView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            CommonHelper.setTextColorFromActivity(activity, R.color.black, nameView);
        }else{
            nameView.setBackgroundColor(activity.getResources().getColor(R.color.common_title_color));
            CommonHelper.setTextColorFromActivity(activity, R.color.white, nameView);
        }
    }

}
