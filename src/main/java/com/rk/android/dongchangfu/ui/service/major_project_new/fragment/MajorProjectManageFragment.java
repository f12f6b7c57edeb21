/*
 * Shows a menu of four tiles for major projects. Three of them open the same ProjectListActivity
 * and tell it which mode to use through the integer extra "key_entity". The fourth opens the chart
 * statistics screen. The lifecycle hooks are empty; the only behaviour is the click handler, which
 * MajorProjectManageFragment_ViewBinding attaches to all four tiles.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectChartStatActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectListActivity;
import com.rk.android.library.entity.MessageEvent;

import app.nav.AppUtils2;

public class MajorProjectManageFragment extends BaseFragment {

    @BindView(R.id.rlProjectInfo)
    public RelativeLayout rlProjectInfo;
    @BindView(R.id.rlProjectReport)
    public RelativeLayout rlProjectReport;
    @BindView(R.id.rlEmulate)
    public RelativeLayout rlEmulate;
    @BindView(R.id.rlStatistics)
    public RelativeLayout rlStatistics;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_major_project_manage, container, false);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * One handler serves all four tiles and chooses the target by view id. An id outside the four
     * cases does nothing.
     */
    @OnClick({R.id.rlProjectInfo, R.id.rlProjectReport, R.id.rlEmulate, R.id.rlStatistics})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rlProjectInfo:

                intent = new Intent();
                // Values 0, 1 and 2 go to the same list activity, which uses them to choose its
                // mode. The statistics tile uses a different start helper and passes no extras.
                intent.putExtra("key_entity", 0);
                AppUtils2.startActivityWithIntentAlt(getActivity(), ProjectListActivity.class, intent);
                break;

            case R.id.rlProjectReport:

                intent = new Intent();
                intent.putExtra("key_entity", 1);
                AppUtils2.startActivityWithIntentAlt(getActivity(), ProjectListActivity.class, intent);
                break;

            case R.id.rlEmulate:

                intent = new Intent();
                intent.putExtra("key_entity", 2);
                AppUtils2.startActivityWithIntentAlt(getActivity(), ProjectListActivity.class, intent);
                break;

            case R.id.rlStatistics:

                AppUtils2.startActivityWithAnimAlt(getActivity(), ProjectChartStatActivity.class);
                break;
        }
    }
}
