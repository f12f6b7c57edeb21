package com.rk.android.module_yingji.base;

import com.rk.android.library.base.CommonBaseActivity;
import com.rk.android.library.entity.MessageEvent;

/**
 * Base of the safety-module screens. The library base runs, in onCreate, setLayout(), then
 * initUI, initData and initListener; every main-thread message goes to onMessageEvent.
 */
public abstract class YingJiBaseActivity extends CommonBaseActivity {

    public abstract int setLayout();

    public abstract void initUI();

    public abstract void initData();

    public abstract void initListener();

    public abstract void onMessageEvent(MessageEvent event);

    @Override
    public int setBaseLayout() {
        return setLayout();
    }

    @Override
    public void initBaseUI() {
        initUI();
    }

    @Override
    public void initBaseData() {
        initData();
    }

    @Override
    public void initBaseListener() {
        initListener();
    }

    @Override
    public void baseMainMessageEvent(MessageEvent event) {
        onMessageEvent(event);
    }
}
