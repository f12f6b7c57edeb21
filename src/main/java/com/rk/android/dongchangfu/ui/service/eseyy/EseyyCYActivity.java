/*
 * Shows the basic fields of one EseyyInfo passed under "entity_key", or shows an error toast and
 * closes when none is given.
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

public class EseyyCYActivity extends BaseActivity implements View.OnClickListener{
    
    public EseyyInfo entity;
    public RelativeLayout backLayout;
    public TextView titleText;
    public TextView nameText;
    public TextView departmentText;
    public TextView bbDepartmentText;
    public TextView bbLeaderText;

    /**
     * Unlike the other views, this one is not looked up in initUI; EseyyCYActivity_ViewBinding
     * assigns it, and it must be set before initData writes to it.
     */
    @BindView(R.id.tvBasicInfo)
    public TextView tvBasicInfo;

    @Override
    public int setLayout() {
        return R.layout.activity_eseyy_cy;
    }

    @Override
    public void onMessageEvent(MessageEvent eventCenter) {

    }

    @Override
    public void initUI() {
        backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        titleText = (TextView) findViewById(R.id.tvTitle);

        nameText = (TextView) findViewById(R.id.tvCymc);
        departmentText = (TextView) findViewById(R.id.tvZrdw);
        bbDepartmentText = (TextView) findViewById(R.id.tvBbdw);
        bbLeaderText = (TextView) findViewById(R.id.tvBbld);
    }

    @Override
    public void initData() {
        titleText.setText("产业基础信息");

        entity = (EseyyInfo) getIntent().getSerializableExtra("entity_key");
        // A missing entity shows a short toast and finishes at once; the return keeps the field
        // filling below from running.
        if (entity == null) {
            ToastUtils2.showShortToast("数据有误");
            doFinish();
            return;
        }
        // An exception while filling views is printed, and the fields after the failing one stay
        // unset.
        try {
            nameText.setText(entity.getName());
            departmentText.setText(entity.getDepartmentName());
            bbDepartmentText.setText(entity.getBbDepartmentName());
            bbLeaderText.setText(entity.getBbLeaderName());
            tvBasicInfo.setText(entity.getBasicSituation());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
    }

    /**
     * Only the back area is wired, so any other click falls through to the empty default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;

            default:
                break;
        }

    }
}
