/*
 * A single row showing a monitored parameter's code and value string, a strip whose background
 * follows the level, and an optional dot. Widths come from the screen width when the row is built.
 * jcParam must be non-null because its fields are read straight away.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;

import app.util2.AppHelper;

import app.nav.AppUtils2;

public class OtherValueView extends LinearLayout{

    public Activity activity;

    public JcParam jcParam;

    public boolean showDot = false;

    public LinearLayout valueLayout;

    public RelativeLayout lineLayout;

    public TextView dotView;

    public TextView nameView;

    public TextView valueView;

    public OtherValueView(Context context) {
        super(context);
    }

    public OtherValueView(Activity activity, JcParam jcParam, boolean showDot){
        this(activity.getApplicationContext());
        this.activity = activity;
        this.jcParam = jcParam;
        this.showDot = showDot;
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Inflating with attachToRoot true returns this view itself, so view and this refer to the
        // same layout.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.other_value_view,this,true);
        valueLayout = view.findViewById(R.id.llValue);
        lineLayout = view.findViewById(R.id.linear);
        dotView = findViewById(R.id.view);
        nameView = view.findViewById(R.id.tvName);
        valueView = view.findViewById(R.id.tvValue);
        ViewGroup.LayoutParams params = valueLayout.getLayoutParams();
        // The value column takes a sixth of the screen width and the strip three thirtieths. On a
        // 1080 px screen that is 180 px and 108 px.
        params.width = AppUtils2.getScreenWidth(this.activity)/6;
        valueLayout.setLayoutParams(params);
        ViewGroup.LayoutParams lineParams = lineLayout.getLayoutParams();
        lineParams.width = AppUtils2.getScreenWidth(this.activity)*3/30;
        if(showDot){
            dotView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE, unlike GONE, keeps the dot's space, so rows line up whether or not the
            // dot is shown.
            dotView.setVisibility(View.INVISIBLE);
        }
        nameView.setText(jcParam.getParamCode());
        valueView.setText(jcParam.getValueStr());
        lineLayout.setBackgroundResource(AppHelper.getMapDesIconByLevel(jcParam.getLevel()));

    }
}
