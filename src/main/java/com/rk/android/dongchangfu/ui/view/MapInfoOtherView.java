/*
 * Popup for a map point that is not a station: it shows the detail's full name and a
 * caller-supplied tip. Tapping "返回列表" opens XiangZhenZdActivity for the detail's parent town. Name
 * and tip are filled only when a detail is given, and navigation does nothing without one.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.XiangZhen;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.service.ecological.XiangZhenZdActivity;

/**
 * 不属于站点的框，点击“返回列表”可以进入乡镇站点
 **/
public class MapInfoOtherView extends LinearLayout implements View.OnClickListener {
    public Activity activity;

    public TextView nameView, tipView;

    /**
     * Shown in tipView only when detail is non-null.
     */
    public String text;

    public ZhanDianDetail detail;

    public MapInfoOtherView(Context context) {
        super(context);
    }

    public MapInfoOtherView(Activity activity,ZhanDianDetail detail,String text) {
        this(activity.getApplicationContext());

        this.activity = activity;
        this.detail=detail;
        this.text=text;

        // Inflating with attach set to true returns the root, so v here is this view itself.
        View v = LayoutInflater.from(this.activity).inflate(
                R.layout.map_info_other, this, true);

        nameView = (TextView) v.findViewById(R.id.tvName);
        tipView = (TextView) v.findViewById(R.id.tvTip);

        RelativeLayout toListLayout = (RelativeLayout) v.findViewById(R.id.toListLayout);
        toListLayout.setOnClickListener(this);

        // Clears any click listener on the root; only toListLayout has this view as its listener.
        v.setOnClickListener(null);

        // With a null detail, both labels keep the layout's default text and the tip text is not
        // applied.
        if(this.detail!=null){
            nameView.setText(this.detail.getFullName());
            tipView.setText(this.text);
        }
    }

    @Override
    public void onClick(View v) {
        //“返回列表”
        if(v.getId()==R.id.toListLayout){

            // Without a detail there is no parent town to open, so the tap is ignored.
            if(detail==null)
                return;

            Intent intent = new Intent();
            intent.setClass(activity, XiangZhenZdActivity.class);
            Bundle bundle = new Bundle();
            // The parent code and name are wrapped in a XiangZhen and passed under "entity_key".
            XiangZhen xz=new XiangZhen(detail.getParentCode(),detail.getParentName());
            bundle.putSerializable("entity_key", xz);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // The new screen slides in from the right while the current one stays still.
            activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
        }
    }

}
