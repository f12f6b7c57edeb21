/*
 * Shows the demo layout with the app name as its title. Both the back row and the system back key
 * close the screen through doFinish, which plays a slide-out animation.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

public class DemoActivity extends BaseActivity implements View.OnClickListener
{
    @Override
    public int setLayout() {
        return R.layout.demo;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // The title is the app name rather than a screen-specific string.
        tvTitle.setText(getString(R.string.app_name));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // rlBack is the only view given this listener, so this is the only case.
            case R.id.rlBack:
            {
                doFinish();
                break;
            }
        }
    }
}
