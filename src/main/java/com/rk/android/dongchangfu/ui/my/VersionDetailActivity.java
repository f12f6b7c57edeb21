/*
 * Shows one app version's title, its creation time formatted to the minute, and its description,
 * all taken from a serializable intent extra stored under "entity_key". initData reads that extra
 * and fills the bound text views. If the extra is absent, it shows a data-error toast and closes
 * the screen before any view is touched. Tapping the back row and pressing the system back key
 * both end in doFinish.
 */
package com.rk.android.dongchangfu.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AppVersion;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

/**
 * 版本信息详情
 */
public class VersionDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivOperate)
    public ImageView ivOperate;
    @BindView(R.id.rlOperate)
    public RelativeLayout rlOperate;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;
    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    /**
     * Set once in initData. It stays null only when the extra is missing, and in that case the
     * activity finishes.
     */
    public AppVersion.ContentBean entity;

    @Override
    public int setLayout() {
        return R.layout.activity_version_detail;
    }

    @Override
    public void initData() {
        entity = (AppVersion.ContentBean) getIntent().getSerializableExtra("entity_key");
        // Returning here keeps the three setText calls below from dereferencing a null entry.
        if(entity == null){
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        tvTitle.setText(entity.getTitle());
        tvTime.setText(DateUtils.toMinuteString(entity.getCreDate()));
        tvContent.setText(entity.getAppDesc());
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
    }

    @Override
    public void initUI() {

    }

    /**
     * Routes the hardware back key through doFinish, so it behaves the same as tapping rlBack.
     */
    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
