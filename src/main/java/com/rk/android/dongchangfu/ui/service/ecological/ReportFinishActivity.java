/*
 * Confirmation screen for a submitted event report, titled "事件上报". It shows the code passed in the
 * "search_code" intent extra, and that text can be selected and copied. Tapping the back bar or
 * pressing back closes the screen with a slide-out animation.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

public class ReportFinishActivity extends BaseActivity implements View.OnClickListener {

    public TextView codeView;
    public String searchCode;

    @Override
    public int setLayout() {
        return R.layout.activity_report_finish;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("事件上报");
        codeView = (TextView) findViewById(R.id.tvCode);
    }

    @Override
    public void initData() {
        // If the extra is absent, searchCode is null and the TextView shows empty text.
        searchCode = getIntent().getStringExtra("search_code");
        codeView.setText(searchCode);
        // Selectable so the user can copy the code.
        codeView.setTextIsSelectable(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        this.doFinish();
    }

    @Override
    public void doFinish() {
        ReportFinishActivity.this.finish();
        ReportFinishActivity.this.overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back bar is registered with this listener, so it is the only case.
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
