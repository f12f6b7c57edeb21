/*
 * Shows a park's basic information. initData reads an EseyyInfo from the intent's "entity_key"
 * extra and fills five text views with its name, responsible department, the bb department and
 * leader names, and the basic situation. A missing extra gives a short toast and finishes the
 * screen. initUI must run before initData and initListener, since they use the views it finds.
 * tvBasicInfo comes from the @BindView binding.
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
 * 园区基础信息
 */
public class EseyyYQActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout rlBack;
    public TextView tvTitle;
    public EseyyInfo entity;

    public TextView name;
    public TextView departmentName;
    public TextView bbDepartmentName;
    public TextView bbLeaderName;
    @BindView(R.id.tvBasicInfo)
    public TextView tvBasicInfo;

    @Override
    public int setLayout() {
        return R.layout.activity_eseyy_yq;
    }

    @Override
    public void initData() {
        tvTitle.setText("园区基础信息");
        // A non-EseyyInfo value under this key throws ClassCastException here, before the guarded
        // block.
        entity = (EseyyInfo) getIntent().getSerializableExtra("entity_key");
        if (entity == null) {
            ToastUtils2.showShortToast("数据有误");
            doFinish();
        } else {
            // A failing setter is logged and swallowed; the views after it keep their layout text.
            try {
                name.setText(entity.getName());
                departmentName.setText(entity.getDepartmentName());
                bbDepartmentName.setText(entity.getBbDepartmentName());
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
        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // name is read from the tvCymc id, and the department fields from tvZrdw and tvBbdw.
        name = (TextView) findViewById(R.id.tvCymc);
        departmentName = (TextView) findViewById(R.id.tvZrdw);
        bbDepartmentName = (TextView) findViewById(R.id.tvBbdw);
        bbLeaderName = (TextView) findViewById(R.id.tvBbld);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
