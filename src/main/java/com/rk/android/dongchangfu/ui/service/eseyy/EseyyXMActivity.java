/*
 * Shows a project's basic information. initData reads an EseyyInfo from the launching intent's
 * "entity_key" extra and copies ten of its string values into text views. If the extra is missing,
 * it shows a short toast and finishes instead. Eleven views are looked up by hand in initUI, and
 * initData and initListener use them, so initUI must run before both. tvBasicInfo comes from the
 * @BindView binding instead. The back button is the only click that is handled.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EseyyInfo;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.util4.ToastUtils2;

/**
 * 项目基础信息
 */
public class EseyyXMActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout rlBack;
    public TextView tvTitle;
    /**
     * Set only by initData from the intent; it stays null when the screen closes for missing data.
     */
    public EseyyInfo entity;
    public TextView projectName;
    public TextView startYear;
    public TextView endYear;
    public TextView totalInvestment;
    public TextView plannedInvestment;
    public TextView scaleContent;
    public TextView projectLeader;
    public TextView departmentName;
    public TextView bbLeaderName;

    @BindView(R.id.tvBasicInfo)
    public TextView tvBasicInfo;

    @Override
    public int setLayout() {
        return R.layout.activity_eseyy_xm;
    }

    @Override
    public void initData() {
        tvTitle.setText("项目基础信息");
        // The cast assumes the caller stored an EseyyInfo; any other Serializable under this key
        // throws ClassCastException here, outside the try below.
        entity = (EseyyInfo) getIntent().getSerializableExtra("entity_key");
        if (entity == null) {
            ToastUtils2.showShortToast("数据有误");
            doFinish();
        } else {
            // An exception from any setter is printed and swallowed, so the views after the
            // failing one keep their layout text.
            try {
                projectName.setText(entity.getName());
                startYear.setText(entity.getBuildStartYear());
                endYear.setText(entity.getBuildEndYear());
                totalInvestment.setText(entity.getTotalInvestment());
                plannedInvestment.setText(entity.getPlannedInvestment());
                scaleContent.setText(entity.getScaleContent());
                projectLeader.setText(entity.getProjectPersonLiable());
                departmentName.setText(entity.getDepartmentName());
                bbLeaderName.setText(entity.getBbLeaderName());
                tvBasicInfo.setText(entity.getBasicSituation());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        // Field names do not follow the layout ids, e.g. projectName is tvXmmc and bbLeaderName is
        // tvBbld; check the id, not the field name, when editing the layout.
        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        projectName = (TextView) findViewById(R.id.tvXmmc);
        startYear = (TextView) findViewById(R.id.tvJsksn);
        endYear = (TextView) findViewById(R.id.tvJsjsn);
        totalInvestment = (TextView) findViewById(R.id.tvZtz);
        plannedInvestment = (TextView) findViewById(R.id.tvJhtz);
        scaleContent = (TextView) findViewById(R.id.tvZynr);
        projectLeader = (TextView) findViewById(R.id.tvXmfzr);
        departmentName = (TextView) findViewById(R.id.tvZrdw);
        bbLeaderName = (TextView) findViewById(R.id.tvBbld);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                // Closing through doFinish keeps the back button on the same exit path used when
                // the entity is missing.
                doFinish();
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
