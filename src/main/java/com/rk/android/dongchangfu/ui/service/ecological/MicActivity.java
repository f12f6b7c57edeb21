/*
 * Hosts five tabs above a single content container and shows one tab's view at a time. Each tab
 * click, if that tab is not already selected, marks it selected, paints its label and divider
 * white and the other four a translucent colour, then swaps its content view into mLlContent.
 * Content views are built on first use and kept in fields, so going back to a tab shows the same
 * instance with whatever state it had. initData opens the tvEx tab by calling showExceptionTab,
 * which needs the views that initUI looks up.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ChaoBiaoView;
import com.rk.android.dongchangfu.ui.view.DuiBiView;
import com.rk.android.dongchangfu.ui.view.ExceptionView;
import com.rk.android.dongchangfu.ui.view.GoneView;
import com.rk.android.dongchangfu.ui.view.TuBianView;
import com.rk.android.library.entity.MessageEvent;

public class MicActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab labels; a label's selected flag marks the active tab and is the only state the click
     * handler checks.
     */
    public TextView tvEx,tvGone,tvTB,tvCB,tvDB;
    /**
     * Dividers under the labels, paired by position: exDivider with tvEx, goneDivider with tvGone,
     * goneTB with tvTB, goneCB with tvCB, goneDB with tvDB.
     */
    public View  exDivider,goneDivider,goneTB,goneCB,goneDB;
    /**
     * Holds exactly one child, the active tab's content view.
     */
    public LinearLayout mLlContent;
    /**
     * Each content view is null until its tab is first chosen, then reused on every later visit.
     */
    public GoneView mGoneView;
    public ExceptionView mExView;
    public TuBianView mTuView;
    public ChaoBiaoView mChaoView;
    public DuiBiView mDuiView;


    @Override
    public int setLayout() {
        return R.layout.mic_yw;
    }

    @Override
    public void initData() {
        // On first entry no label is selected yet, so the guard in showExceptionTab passes and the
        // first tab's view is added.
        showExceptionTab();
    }


    @Override
    public void initListener() {

    }
    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void initUI() {

        //异常
        tvEx = (TextView) findViewById(R.id.tvEx);
        tvEx.setOnClickListener(this);
        exDivider = findViewById(R.id.exDivider);
        //故障
        tvGone = (TextView) findViewById(R.id.tvGone);
        tvGone.setOnClickListener(this);
        goneDivider = findViewById(R.id.goneDivider);
        //突变
        tvTB = (TextView) findViewById(R.id.tvTB);
        tvTB.setOnClickListener(this);
        goneTB = findViewById(R.id.goneTB);
        //超标
        tvCB = (TextView) findViewById(R.id.tvCB);
        tvCB.setOnClickListener(this);
        goneCB = findViewById(R.id.goneCB);
        //对比
        tvDB = (TextView) findViewById(R.id.tvDB);
        tvDB.setOnClickListener(this);
        goneDB = findViewById(R.id.goneDB);
        //添加view
        mLlContent = (LinearLayout) findViewById(R.id.llContent_YW);

        findViewById(R.id.rlBack).setOnClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }
    /**返回键*/
    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View v) {
        // Every branch follows the same order: set selected flags, recolour labels and dividers,
        // create the view if needed, then replace the container's child.
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.tvEx:
                showExceptionTab();
                break;
            case R.id.tvGone:
                // Clicking the tab that is already active does nothing, so its view is not removed
                // and re-added.
                if (!tvGone.isSelected()) {
                    tvGone.setSelected(true);
                    tvEx.setSelected(false);
                    tvTB.setSelected(false);
                    tvCB.setSelected(false);
                    tvDB.setSelected(false);
                    // The chosen tab gets white text and a white divider; the other four get
                    // color_80ffffff.
                    CommonHelper.setTextColorFromMic(this, R.color.white, tvGone);
                    goneDivider.setBackgroundResource(R.color.white);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvEx);
                    exDivider.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvTB);
                    goneTB.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvCB);
                    goneCB.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvDB);
                    goneDB.setBackgroundResource(R.color.color_80ffffff);
                    // For example, the first tvGone click builds a GoneView; a later click after
                    // visiting another tab reuses it.
                    if (mGoneView == null) mGoneView = new GoneView(this);
                    // Clearing the container before adding detaches the previous tab's view, which
                    // stays alive in its field; it also detaches a reused view, since adding a
                    // view that still has a parent would throw.
                    mLlContent.removeAllViews();
                    mLlContent.addView(mGoneView);
                }
                break;
            case R.id.tvTB:
                // Same pattern for tvTB: switching from tvGone to tvTB deselects tvGone,
                // highlights tvTB and goneTB, builds a TuBianView if needed and leaves mGoneView
                // detached but kept.
                if (!tvTB.isSelected()) {
                    tvEx.setSelected(false);
                    tvGone.setSelected(false);
                    tvTB.setSelected(true);
                    tvCB.setSelected(false);
                    tvDB.setSelected(false);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff,tvEx);
                    exDivider.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvGone);
                    goneDivider.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.white, tvTB);
                    goneTB.setBackgroundResource(R.color.white);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvCB);
                    goneCB.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvDB);
                    goneDB.setBackgroundResource(R.color.color_80ffffff);
                    if (mTuView == null) mTuView = new TuBianView(this);
                    mLlContent.removeAllViews();
                    mLlContent.addView(mTuView);
                }
                break;
            case R.id.tvCB:
                // Same pattern for tvCB, paired with goneCB and mChaoView.
                if (!tvCB.isSelected()) {
                    tvEx.setSelected(false);
                    tvGone.setSelected(false);
                    tvTB.setSelected(false);
                    tvCB.setSelected(true);
                    tvDB.setSelected(false);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff,tvEx);
                    exDivider.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvGone);
                    goneDivider.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvTB);
                    goneTB.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.white, tvCB);
                    goneCB.setBackgroundResource(R.color.white);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvDB);
                    goneDB.setBackgroundResource(R.color.color_80ffffff);
                    if (mChaoView == null) mChaoView = new ChaoBiaoView(this);
                    mLlContent.removeAllViews();
                    mLlContent.addView(mChaoView);
                }
                break;
            case R.id.tvDB:
                // Same pattern for tvDB, paired with goneDB and mDuiView.
                if (!tvDB.isSelected()) {
                    tvEx.setSelected(false);
                    tvGone.setSelected(false);
                    tvTB.setSelected(false);
                    tvCB.setSelected(false);
                    tvDB.setSelected(true);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff,tvEx);
                    exDivider.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvGone);
                    goneDivider.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvTB);
                    goneTB.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvCB);
                    goneCB.setBackgroundResource(R.color.color_80ffffff);
                    CommonHelper.setTextColorFromMic(this, R.color.white, tvDB);
                    goneDB.setBackgroundResource(R.color.white);
                    if (mDuiView == null) mDuiView = new DuiBiView(this);
                    mLlContent.removeAllViews();
                    mLlContent.addView(mDuiView);
                }
                break;
        }
    }
    /**
     * Also reached from a tvEx click, so the first tab's selection logic lives in one place; it
     * must not run before initUI has assigned the labels, dividers and container.
     */
    public final void showExceptionTab() {
        // The guard makes repeat calls harmless while the first tab is already showing.
        if (!tvEx.isSelected()) {
            tvEx.setSelected(true);
            tvGone.setSelected(false);
            tvTB.setSelected(false);
            tvCB.setSelected(false);
            tvDB.setSelected(false);
            CommonHelper.setTextColorFromMic(this, R.color.white, tvEx);
            exDivider.setBackgroundResource(R.color.white);
            CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvGone);
            goneDivider.setBackgroundResource(R.color.color_80ffffff);
            CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvTB);
            goneTB.setBackgroundResource(R.color.color_80ffffff);
            CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvCB);
            goneCB.setBackgroundResource(R.color.color_80ffffff);
            CommonHelper.setTextColorFromMic(this, R.color.color_80ffffff, tvDB);
            goneDB.setBackgroundResource(R.color.color_80ffffff);
            // The ExceptionView is created once and reused on every return to this tab.
            if (mExView == null) mExView = new ExceptionView(this);
            mLlContent.removeAllViews();
            mLlContent.addView(mExView);
        }
    }
}
