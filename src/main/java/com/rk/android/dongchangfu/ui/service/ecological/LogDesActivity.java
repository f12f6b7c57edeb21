/*
 * Shows the update-log screen: a fixed title and a version line built by formatting a string
 * resource with the app's version label. The back button in the layout and the system back key
 * both go through doFinish, so closing always plays the same exit animation.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import nav.AppUtilsNav;

public class LogDesActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public int setLayout() {
        return R.layout.log_des;
    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.str_gxrz));

        TextView tvVersionName = findViewById(R.id.tvVersionName);

        // The version label is the only argument passed to the format string.
        tvVersionName.setText(String.format(getString(R.string.str_gxrz1), AppUtilsNav.getAppVersionLabel(LogDesActivity.this)));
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

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void doFinish() {
        finish();
        // Called right after finish so that closing uses these two animations instead of the
        // default transition.
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }
}
