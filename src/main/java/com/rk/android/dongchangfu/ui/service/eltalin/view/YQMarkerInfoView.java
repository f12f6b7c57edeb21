/*
 * Renders a map marker's info panel: a department name and a list of at most three info rows, plus
 * a footer link when more rows exist. Only the Activity constructor inflates the layout and finds
 * the views that bindData fills, so bindData needs an instance built that way.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.eltalin.adapter.YQDeptInfoAdapter;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQDeptInfo;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;

import java.util.ArrayList;
import java.util.List;

import marker.MarkerFootClickListener;

public class YQMarkerInfoView extends LinearLayout {
    /**
     * Set only by the Activity constructor; bindData uses it for the layout manager and for
     * inflating the footer.
     */
    public Activity activity;

    public TextView deptNameView;
    public RecyclerView dataRecyclerView;
    public YQDeptInfoAdapter adapter;

    public YQDeptInfo deptInfo;
    public List<YQInfoBean> infoList;

    public YQMarkerInfoView(Context context) {
        super(context);
    }

    public YQMarkerInfoView(Activity activity) {
        // The view itself gets the application context, while the activity is kept for inflation.
        this(activity.getApplicationContext());
        this.activity = activity;

        // With attachToRoot true the layout is added inside this LinearLayout, and rootView is
        // this view.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.view_yi_qing_marker, this, true);
        deptNameView = rootView.findViewById(R.id.tvDeptName);
        dataRecyclerView = rootView.findViewById(R.id.rvData);
    }

    public void bindData(YQDeptInfo deptInfo, List<YQInfoBean> list) {
        this.deptInfo = deptInfo;
        this.infoList = list;

        deptNameView.setText(deptInfo.getDeptName());
        // A fresh adapter is built on every call, so a footer from an earlier bind does not carry
        // over.
        adapter = new YQDeptInfoAdapter(new ArrayList<YQInfoBean>());

        dataRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        dataRecyclerView.setAdapter(adapter);

        // Example: with 5 items only items 0 to 2 are shown and the footer is added; with exactly
        // 3 all are shown and there is no footer.
        if (list.size() <= 3) {
            adapter.setNewData(list);
        } else {
            // subList shares storage with the caller's list rather than copying it, while the full
            // list stays in infoList.
            List<YQInfoBean> subList = list.subList(0, 3);
            adapter.setNewData(subList);

            //设置Footer
            View foot = activity.getLayoutInflater().inflate(R.layout.foot_yq_maker,
                    (ViewGroup) dataRecyclerView.getParent(), false);
            TextView tvFoot = foot.findViewById(R.id.tvFoot);
            // The listener receives this view, giving it access to deptInfo and infoList.
            tvFoot.setOnClickListener(new MarkerFootClickListener(this));

            adapter.setFooterView(foot);
        }
    }
}
