/*
 * A screen that only sets its layout and the title "666". Its message, listener and data hooks are
 * left empty.
 */
package com.rk.android.module_yingji.ui;

import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.base.YingJiBaseActivity;

public class SafePlatformActivity extends YingJiBaseActivity {


    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_safe_platform;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUI() {
        setTitle("666");
    }

    @Override
    public void initData() {

    }
}
