/*
 * Shows two tabs and switches a single content container between an ExceptionViewS and a
 * GoneViewS, each built the first time it is needed. A tab switch marks its tab selected in white,
 * dims the other tab in translucent white, and then replaces the container's child. Because of the
 * isSelected checks, tapping the tab that is already active does nothing. initUI must run before
 * initData, since showExceptionView uses the views that initUI looks up.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ExceptionViewS;
import com.rk.android.dongchangfu.ui.view.GoneViewS;
import com.rk.android.library.entity.MessageEvent;

public class StandardActivity extends BaseActivity implements View.OnClickListener {

    public TextView exTab, goneTab;
    public View goneDivider,exDivider;

    public LinearLayout contentLayout;

    /**
     * Created on first display and kept, so switching back shows the same instance with its state
     * intact.
     */
    public ExceptionViewS exceptionView;
    public GoneViewS goneView;

    @Override
    public void doFinish() {
        finish();
        // The slide-out animation is applied after finish() so it replaces the default exit
        // transition.
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }


    @Override
    public void initData() {
        showExceptionView();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUI() {
        exTab = findViewById(R.id.tvEx);
        exDivider = findViewById(R.id.exDivider);
        goneTab = findViewById(R.id.tvGone);
        goneDivider = findViewById(R.id.goneDivider);
        contentLayout = findViewById(R.id.llContent_YW);

        exTab.setOnClickListener(this);
        goneTab.setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);

    }

    @Override
    public int setLayout() {
        return R.layout.standard_yw;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.tvEx:
                showExceptionView();
                break;
            case R.id.tvGone:
                // Tapping the active tab returns early, so the view is not rebuilt or re-added.
                if (goneTab.isSelected())
                    return;
                goneTab.setSelected(true);
                exTab.setSelected(false);
                goneTab.setTextColor(getResources().getColor(R.color.white));
                goneDivider.setBackgroundResource(R.color.white);
                exTab.setTextColor(getResources().getColor(R.color.color_80ffffff));
                exDivider.setBackgroundResource(R.color.color_80ffffff);
                if (goneView == null)
                    goneView = new GoneViewS(this);
                // The old child is removed first; adding a view that still has a parent would
                // throw an IllegalStateException.
                contentLayout.removeAllViews();
                contentLayout.addView(goneView);
                break;
        }
    }

    public final void showExceptionView() {
        // The same early return makes the initial call from initData and later taps on tvEx safe
        // to repeat.
        if (exTab.isSelected())
            return;
        exTab.setSelected(true);
        goneTab.setSelected(false);
        exTab.setTextColor(getResources().getColor(R.color.white));
        exDivider.setBackgroundResource(R.color.white);
        goneTab.setTextColor(getResources().getColor(R.color.color_80ffffff));
        goneDivider.setBackgroundResource(R.color.color_80ffffff);
        if (exceptionView == null)
            exceptionView = new ExceptionViewS(this);
        contentLayout.removeAllViews();
        contentLayout.addView(exceptionView);
    }

    @Override
    public void onBackPressed() {
        // Back goes through doFinish so it plays the same slide-out animation as the back button.
        doFinish();
    }
}
