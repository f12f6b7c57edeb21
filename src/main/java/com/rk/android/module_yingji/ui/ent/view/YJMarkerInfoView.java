/*
 * Compact map-marker view that shows an enterprise's name and director and opens the enterprise
 * detail screen when its detail text is tapped; it has to be built with the Activity constructor
 * and then filled through initData.
 */
package com.rk.android.module_yingji.ui.ent.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.ui.ent.EntDetailActivity;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;

import app.nav.AppUtils2;

public class YJMarkerInfoView extends LinearLayout {

    public TextView tvEntName;
    public TextView tvEntFr;
    public TextView tvDetail;
    public Activity activity;
    public YjEnt ent;

    public  YJMarkerInfoView(Context context){super(context);}

    /**
     * The activity must be stored before initView, which inflates through it; the Context-only
     * constructor skips both steps and leaves the text views null.
     */
    public YJMarkerInfoView(Activity activity) {
        this(activity.getApplicationContext());
        this.activity = activity;
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the layout is added to this view and the lookups below search
        // inside it.
        View view = LayoutInflater.from(activity).inflate(R.layout.module_yingji_layout_ent_marker, this,true);
        tvEntName = view.findViewById(R.id.tvEntName);
        tvEntFr = view.findViewById(R.id.tvEntFr);
        tvDetail = view.findViewById(R.id.tvDetail);

    }

    /**
     * Each call replaces the shown texts and the click listener; the listener sends ent0 under the
     * key ent_detail.
     */
    public void initData(final YjEnt ent0){
        this.ent = ent0;
        tvEntName.setText(ent0.getEntName());
        tvEntFr.setText(ent0.getDirector());

        tvDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("ent_detail",ent0);
                AppUtils2.startActivityWithIntent(activity, EntDetailActivity.class, intent);
            }
        });
    }
}
