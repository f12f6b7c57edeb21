/*
 * A screen with two header tabs above a FenBuView and a QuShiView. initUI binds the views and
 * leaves both tabs unselected, and initData calls showFenBu to make the FenBu view visible and
 * initialize it. Tapping the QuShi tab starts ReDianActivity instead of switching views. The FenBu
 * view is paused, resumed and, on destroy, cleared and destroyed along with the activity. Key
 * presses go to quShiView whenever it is bound.
 */
package com.rk.android.dongchangfu.ui.service.wlw;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ReDianActivity;
import com.rk.android.dongchangfu.ui.view.FenBuView;
import com.rk.android.dongchangfu.ui.view.QuShiView;
import com.rk.android.library.entity.MessageEvent;

/**
 * 云图
 */

public class EnvYunTuActivity extends BaseActivity implements View.OnClickListener {

    public FenBuView fenBuView;
    public QuShiView quShiView;

    public TextView fenBuTab, quShiTab;
    public View fenBuLine, quShiLine;

    @Override
    public int setLayout() {
        return R.layout.activity_hbyt;
    }

    @Override
    public void initUI() {
        initViews();
    }

    @Override
    public void initData() {
        showFenBu();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    public void initViews() {
        RelativeLayout relativeLayoutBack = (RelativeLayout) findViewById(R.id.rlBack);
        relativeLayoutBack.setOnClickListener(this);

        fenBuTab = (TextView)findViewById(R.id.tvFenBu);
        // Both tabs start unselected so the first showFenBu call gets past its selected-state
        // guard.
        fenBuTab.setSelected(false);
        fenBuTab.setOnClickListener(this);

        quShiTab = (TextView)findViewById(R.id.tvQuShi);
        quShiTab.setSelected(false);
        quShiTab.setOnClickListener(this);

        fenBuLine = (View)findViewById(R.id.fenBuLine);
        quShiLine = (View)findViewById(R.id.quShiLine);

        fenBuView = (FenBuView)findViewById(R.id.fenBuView);
        quShiView = (QuShiView)findViewById(R.id.quShiView);
    }

    @Override
    public void onPause(){
        // Pauses the map view before the superclass pause, and resumes it before the superclass
        // resume.
        if(fenBuView!=null){
            fenBuView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume(){
        if(fenBuView!=null){
            fenBuView.resume();
        }
        super.onResume();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.tvFenBu:
                showFenBu();
                break;
            case R.id.tvQuShi:
                Intent intent =new Intent();
                intent.setClass(this, ReDianActivity.class);
                startActivity(intent);
                break;
        }
    }

    public final void showFenBu() {
        // The tab's selected flag doubles as a guard, so tapping an active FenBu tab again does
        // not call init a second time.
        if(fenBuTab.isSelected()){
            return;
        }
        fenBuView.setVisibility(View.VISIBLE);
        fenBuView.init(this);
        quShiView.setVisibility(View.GONE);

        fenBuTab.setSelected(true);
        quShiTab.setSelected(false);

        fenBuTab.setTextColor(getResources().getColor(R.color.white));
        fenBuLine.setBackgroundResource(R.color.white);

        quShiTab.setTextColor(getResources().getColor(R.color.color_80ffffff));
        quShiLine.setBackgroundResource(R.color.color_80ffffff);
    }

    @Override
    public void onDestroy() {
        if(fenBuView!=null) {
            // The map is cleared before the view itself is destroyed.
            fenBuView.clearMap();
            fenBuView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While quShiView is bound, its return value alone decides whether the key was handled and
        // the superclass is never asked, so default back-key handling depends on quShiView.
        if(quShiView!=null) {
            return quShiView.onKeyDown(keyCode,event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
