/*
 * A footer with a tip label; tapping the label is handled by a LoadMoreClickListener that is given
 * this view, whose activity, handler and footerState are set before the listener is attached.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;

import app.map.handlers.LoadMoreClickListener;

public class LoadMoreFooterView extends LinearLayout {
    public Activity activity;
    public Handler handler;
    public TextView tipView;
    /**
     * Stored as passed in; nothing in this class reads it.
     */
    public int footerState;


    public LoadMoreFooterView(Context context) {
        super(context);
    }
    public void setTip(String tip){
        // Null or empty text is ignored and the previous tip stays.
        if(TextUtils.isEmpty(tip))
            return;
        tipView.setText(tip);
    }
    /**
     * tipView is null for a view built with the Context constructor, so this needs the
     * three-argument constructor.
     */
    public void setTipColor(int color){
        tipView.setTextColor(color);
    }


    public LoadMoreFooterView(Activity activity, Handler handler,int footerState) {
        this(activity.getApplicationContext());

        this.activity = activity;
        this.handler=handler;
        this.footerState=footerState;

        View v = LayoutInflater.from(this.activity).inflate(
                R.layout.load_more_footer, this, true);

        tipView = (TextView)v.findViewById(R.id.tvTip);
        tipView.setOnClickListener(new LoadMoreClickListener(this));
        // The bottomView part of the layout is always hidden when the footer is built.
        v.findViewById(R.id.bottomView).setVisibility(View.GONE);

    }

}
