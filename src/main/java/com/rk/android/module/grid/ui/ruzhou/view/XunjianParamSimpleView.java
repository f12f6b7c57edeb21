package com.rk.android.module.grid.ui.ruzhou.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.module.grid.R;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;

/**
 * 排名方式的一个选项。名称取自 paramCode；点击时把本项以消息 100262 交给页面的 Handler。
 * position：1 第一项，2 最后一项，0 中间项。
 */
public class XunjianParamSimpleView extends LinearLayout implements View.OnClickListener {

    public Activity activity;
    public Handler handler;
    public ParamInfo param;
    public TextView nameView;
    public int position;

    public XunjianParamSimpleView(Activity activity, Handler handler, ParamInfo param, ParamInfo selectParam, int position) {
        super(activity);
        this.activity = activity;
        this.handler = handler;
        this.param = param;
        this.position = position;
        nameView = new TextView(activity);
        nameView.setGravity(Gravity.CENTER);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        nameView.setPadding(padding, padding / 2, padding, padding / 2);
        nameView.setText(param.getParamCode());
        addView(nameView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setOnClickListener(this);
        setSelectName(selectParam);
    }

    @Override
    public void onClick(View v) {
        if (handler != null && param != null) {
            Message msg = new Message();
            msg.what = 100262;
            msg.obj = param;
            handler.sendMessage(msg);
        }
    }

    /**
     * 与所选项编码相同时高亮
     */
    public void setSelectName(ParamInfo selectParam) {
        boolean selected = selectParam != null && param.getCode().equals(selectParam.getCode());
        nameView.setSelected(selected);
        nameView.setBackgroundColor(activity.getResources().getColor(selected ? R.color.common_title_color : R.color.white));
        nameView.setTextColor(activity.getResources().getColor(selected ? R.color.white : R.color.black));
    }
}
