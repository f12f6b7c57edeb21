/*
 * Confirmation page that shows the search code passed in the "search_code" extra as selectable
 * text so it can be copied; the back view and the system back key both close it through doFinish.
 */
package com.rk.android.module.grid.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.MessageEvent;

/**
 * 提交成功
 */
@SuppressWarnings("all")
public class ReportFinishActivity extends BaseActivity implements View.OnClickListener {

    public TextView codeView;
    public String searchCode;

    @Override
    public void initData() {

        searchCode = getIntent().getStringExtra("search_code");
        codeView.setText(searchCode);
        // Made selectable so the user can long-press and copy the code.
        codeView.setTextIsSelectable(true);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUI() {
        RelativeLayout backLayout = findViewById(R.id.rlBack);
        backLayout.setOnClickListener(this);
        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText("公众举报");
        codeView = findViewById(R.id.tvCode);

    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlBack) {
            doFinish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int setLayout() {
        return R.layout.module_grid_activity_grid_report_finish;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
