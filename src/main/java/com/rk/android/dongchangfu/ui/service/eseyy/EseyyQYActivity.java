/*
 * Shows an enterprise's details from the Serializable item in the launching Intent; the back
 * button is its only action. initUI looks up most text views by id, while tvBasicInfo is set
 * through the ButterKnife binding instead.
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

public class EseyyQYActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout backButton;
    public TextView titleView;

    public TextView companyNameView;
    public TextView leaderNameView;
    public TextView legalNameView;
    public TextView phoneView;
    public TextView addressView;
    public TextView mainProductView;
    public TextView workersCountView;
    public TextView developmentPlatformView;
    public TextView streetTownView;
    public TextView parkView;
    @BindView(R.id.tvBasicInfo)
    public TextView tvBasicInfo;

    public EseyyInfo eseyyInfo;

    @Override
    public int setLayout() {
        return R.layout.activity_eseyy_qy;
    }

    @Override
    public void initUI() {
        backButton = (RelativeLayout) findViewById(R.id.rlBack);
        titleView = (TextView) findViewById(R.id.tvTitle);

        companyNameView = (TextView) findViewById(R.id.tvQymc);
        leaderNameView = (TextView) findViewById(R.id.tvFzr);
        legalNameView = (TextView) findViewById(R.id.tvFr);
        phoneView = (TextView) findViewById(R.id.tvLxdh);
        addressView = (TextView) findViewById(R.id.tvQydz);
        mainProductView = (TextView) findViewById(R.id.tvZycp);
        workersCountView = (TextView) findViewById(R.id.tvZgrs);
        developmentPlatformView = (TextView) findViewById(R.id.tvJspt);
        streetTownView = (TextView) findViewById(R.id.tvSsdz);
        parkView = (TextView) findViewById(R.id.tvYq);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initData() {
        // The title is set before the item check, so it is already in place when the screen closes
        // for missing data.
        titleView.setText("企业基础信息");

        eseyyInfo = (EseyyInfo) getIntent().getSerializableExtra("entity_key");
        // A missing item shows a toast and closes the screen before any field is filled.
        if (null == eseyyInfo) {
            ToastUtils2.showShortToast("数据有误");
            doFinish();
            return;
        }

        // Any exception while filling prints its trace and stops filling, so the remaining fields
        // keep their layout text.
        try {
            companyNameView.setText(eseyyInfo.getName());
            leaderNameView.setText(eseyyInfo.getUserName());
            legalNameView.setText(eseyyInfo.getLegalName());
            phoneView.setText(eseyyInfo.getPhone());
            addressView.setText(eseyyInfo.getAddress());
            mainProductView.setText(eseyyInfo.getMainProduct());
            // Concatenating with "" turns the count into a String, so setText shows it as text
            // rather than treating a number as a resource id.
            workersCountView.setText(eseyyInfo.getWorkersCount() + "");
            developmentPlatformView.setText(eseyyInfo.getDevelopmentPlatform());
            streetTownView.setText(eseyyInfo.getBelongStreetTown());
            parkView.setText(eseyyInfo.getPark());
            tvBasicInfo.setText(eseyyInfo.getBasicSituation());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button has this listener, so it is the only case.
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }
}
