/*
 * A selectable tab that shows a ParamInfo's display name. It starts highlighted when its position
 * equals the selectedPosition passed in. A click is reported to the owner's Handler as message
 * 100241, with the tab's position in obj. The view never changes its own highlight on click; the
 * owner calls setSelect on the tabs to do that.
 */
package com.rk.android.dongchangfu.ui.view;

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

public class ParamView extends LinearLayout implements View.OnClickListener {

    public Activity activity;
    public TextView nameView;
    public Handler handler;
    public ParamInfo paramInfo;
    public int position, selectedPosition;

    public ParamView(Context context) {
        super(context);
    }

    public ParamView(Activity activity,
                     Handler handler,
                     ParamInfo paramInfo,
                     int position,
                      int selectedPosition
    ) {
        this(activity.getApplicationContext());
        this.activity = activity;
        this.handler = handler;
        this.paramInfo = paramInfo;
        this.position = position;
        this.selectedPosition = selectedPosition;
        // The layout is inflated from the activity, not the application context the view was
        // constructed with, and is attached to this view as its root.
        View root = LayoutInflater.from(this.activity).inflate(R.layout.param_view, this, true);
        root.setOnClickListener(this);

        nameView = (TextView) root.findViewById(R.id.tvName);

        if (this.paramInfo != null) {
            nameView.setText(paramInfo.getDisplayName());
            nameView.setSelected(this.position == this.selectedPosition);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a handler, clicks are ignored.
        if(handler == null) return;

        final Message m = new Message();
        m.what = 100241;
        m.obj = position;
        handler.sendMessage(m);
    }

    /**
     * setSelect(false) only clears the highlight; selectedPosition keeps its previous value.
     */
    public void setSelect(boolean b) {
        if(b) selectedPosition = position;
        nameView.setSelected(b);
    }
}
