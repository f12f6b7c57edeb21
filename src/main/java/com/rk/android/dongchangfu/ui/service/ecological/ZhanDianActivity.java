/*
 * Shows a two-tab screen whose body is one LinearLayout, swapped between a standard view and one
 * of two suggestion views when a tab is tapped. initData calls showStandardView, which reads
 * bzzdTab, so initUI must already have looked up the tabs and dividers. Each tab's selected flag
 * is both its styling state and the guard against redoing a switch. Content views are built lazily
 * on first use and then reused, so they keep their state across switches.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.BiaoZhunZdView;
import com.rk.android.dongchangfu.ui.view.JianYiZdItemView;
import com.rk.android.dongchangfu.ui.view.JianYiZdView;
import com.rk.android.library.entity.MessageEvent;

import app.nav.UserSession;

public class ZhanDianActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds only the active tab's content; every switch empties it before adding the chosen view.
     */
    public LinearLayout contentLayout;
    public View bzzdDivider;
    public View jyzdDivider;

    public TextView bzzdTab;

    public TextView jyzdTab;

    /**
     * This field and the two below are created once on first use and kept, so returning to a tab
     * re-adds the same instance.
     */
    public BiaoZhunZdView standardView;

    public JianYiZdView suggestView;

    public JianYiZdItemView suggestItemView;

    @Override
    public int setLayout() {
        return R.layout.zhan_dian;
    }

    @Override
    public void initData() {
        showStandardView();
    }

    @Override
    public void initUI() {

        contentLayout = (LinearLayout) findViewById(R.id.llContent);
        bzzdDivider = findViewById(R.id.bzzdDivider);
        jyzdDivider = findViewById(R.id.jyzdDivider);
        bzzdTab = (TextView) findViewById(R.id.tvBzzd);
        bzzdTab.setOnClickListener(this);
        jyzdTab = (TextView) findViewById(R.id.tvJyzd);
        jyzdTab.setOnClickListener(this);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvBzzd:
                showStandardView();
                break;

            case R.id.tvJyzd:

                // A second tap on the already selected tab skips both the restyling and the
                // content swap.
                if (!jyzdTab.isSelected()) {

                    jyzdTab.setSelected(true);
                    bzzdTab.setSelected(false);
                    jyzdTab.setTextColor(getResources().getColor(R.color.white));
                    jyzdDivider.setBackgroundResource(R.color.white);
                    bzzdTab.setTextColor(getResources().getColor(R.color.color_80ffffff));
                    bzzdDivider.setBackgroundResource(R.color.color_80ffffff);

                    // User type "2" gets the item view; any other value, null included, gets the
                    // list view, because the constant is the receiver of equals.
                    if (!"2".equals(UserSession.getUserType())) {
                        if (suggestView == null)
                            suggestView = new JianYiZdView(this);

                        contentLayout.removeAllViews();
                        contentLayout.addView(suggestView);

                    } else {
                        if (suggestItemView == null)
                            suggestItemView = new JianYiZdItemView(this);

                        contentLayout.removeAllViews();
                        contentLayout.addView(suggestItemView);

                    }

                }

                break;

        }
    }

    public final void showStandardView() {

        // The selected tab turns white and the other dims to the 80ffffff color, mirroring the
        // suggestion branch in onClick.
        if (bzzdTab.isSelected()) return;

        bzzdTab.setSelected(true);
        jyzdTab.setSelected(false);
        bzzdTab.setTextColor(getResources().getColor(R.color.white));
        bzzdDivider.setBackgroundResource(R.color.white);
        jyzdTab.setTextColor(getResources().getColor(R.color.color_80ffffff));
        jyzdDivider.setBackgroundResource(R.color.color_80ffffff);

        if (standardView == null)
            standardView = new BiaoZhunZdView(this);

        contentLayout.removeAllViews();
        contentLayout.addView(standardView);

    }

}
