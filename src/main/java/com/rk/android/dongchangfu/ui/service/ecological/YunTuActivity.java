/*
 * Hosts a distribution map screen with a distribution tab and a trend tab. The map mode from
 * UserSession chooses the view: "2" uses ycFenBuView, and anything else uses fenBuView. Resume,
 * pause and destroy are forwarded only to the chosen view. The distribution tab initialises and
 * shows that view and hides quShiView. The trend tab opens ReDianActivity instead of switching in
 * place.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.FenBuView;
import com.rk.android.dongchangfu.ui.view.QuShiView;
import com.rk.android.dongchangfu.ui.view.YcFenBuView;
import com.rk.android.library.entity.MessageEvent;

import app.nav.UserSession;

/**
 * 分布图
 */
public class YunTuActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvFenBu)
    public TextView tvFenBu;
    @BindView(R.id.tvQuShi)
    public TextView tvQuShi;

    @BindView(R.id.fenBuLine)
    public View fenBuLine;

    @BindView(R.id.quShiLine)
    public View quShiLine;

    @BindView(R.id.fenBuView)
    public FenBuView fenBuView;

    @BindView(R.id.ycfenBuView)
    public YcFenBuView ycFenBuView;

    @BindView(R.id.quShiView)
    public QuShiView quShiView;


    @Override
    public int setLayout() {
        return R.layout.find;
    }

    @Override
    public void initUI() {
        // Both tabs start unselected so that the first selectFenBuTab call, made from initData,
        // gets past its early return.
        tvFenBu.setSelected(false);
        tvFenBu.setOnClickListener(this);

        tvQuShi.setSelected(false);
        tvQuShi.setOnClickListener(this);
    }

    @Override
    public void initData() {
        selectFenBuTab();
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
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
            case R.id.tvFenBu:
                selectFenBuTab();
                break;
            // The trend tab starts another activity and leaves this screen's tab state unchanged.
            case R.id.tvQuShi:
                Intent intent = new Intent();
                intent.setClass(this, ReDianActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The map mode is read again at each lifecycle call. It matches the view set up in
        // selectFenBuTab as long as the mode does not change.
        if (!UserSession.getMapMode().equals("2")) {
            if (fenBuView != null) {
                fenBuView.clearMap();
                fenBuView.destroy();
            }
        } else {
            if (ycFenBuView != null) {
                ycFenBuView.onHostStop();
                ycFenBuView.onHostDestroy();
            }
        }

        // The map view is released before super.onDestroy runs.
        super.onDestroy();
    }

    @Override
    public void onResume() {

        if (!UserSession.getMapMode().equals("2")) {
            if (fenBuView != null) {
                fenBuView.resume();
            }
        } else {
            if (ycFenBuView != null) {
                ycFenBuView.onHostResume();
            }
        }

        super.onResume();
    }

    @Override
    public void onPause() {

        if (!UserSession.getMapMode().equals("2")) {
            if (fenBuView != null) {
                fenBuView.pause();
            }
        } else {
            if (ycFenBuView != null) {
                ycFenBuView.onHostPause();
            }
        }

        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When quShiView is present, every key event, back included, goes to it and its result is
        // returned. super is reached only when quShiView is null.
        if (quShiView != null) {
            return quShiView.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    public final void selectFenBuTab() {

        // Returns when the tab is already selected, so the map view is initialised once per
        // selection.
        if (tvFenBu.isSelected()) {
            return;
        }

        if (UserSession.getMapMode().equals("2")) {
            ycFenBuView.setVisibility(View.VISIBLE);
            ycFenBuView.initView(YunTuActivity.this);
        } else {
            fenBuView.setVisibility(View.VISIBLE);
            fenBuView.init(YunTuActivity.this);
        }

        quShiView.setVisibility(View.GONE);

        // The selected tab and its underline turn white, and the other tab turns color_80ffffff.
        tvFenBu.setSelected(true);
        tvQuShi.setSelected(false);
        tvFenBu.setTextColor(getResources().getColor(R.color.white));
        fenBuLine.setBackgroundResource(R.color.white);
        tvQuShi.setTextColor(getResources().getColor(R.color.color_80ffffff));
        quShiLine.setBackgroundResource(R.color.color_80ffffff);
    }
}
