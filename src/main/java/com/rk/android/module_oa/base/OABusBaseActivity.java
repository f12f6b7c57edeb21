/*
 * Gives OA module screens a fixed module look and funnels the parent's base hooks into the
 * subclass's own abstract hooks. Layout, UI, data, listener and message callbacks are each
 * forwarded unchanged. The only additions are the white title and right-text colours, the module
 * status bar and toolbar resources, and dropping null message events.
 */
package com.rk.android.module_oa.base;

import com.rk.android.library.base.CommonBaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_oa.R;

public abstract class OABusBaseActivity extends CommonBaseActivity {

    public static final String TAG = "OABusBaseActivity";

    @Override
    public int setBaseLayout() {
        return setLayout();
    }

    @Override
    public void baseMainMessageEvent(MessageEvent messageEvent) {
        // Null events stop here, so onMessageEvent implementations never receive null.
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getMsgWhat()) {
        }
        onMessageEvent(messageEvent);
    }

    @Override
    public void initBaseUI() {
        // The white colours are applied before initUI, so any colour a subclass sets in initUI
        // wins.
        setTitleTextColor(R.color.white);
        setRightTv1Color(R.color.white);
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
    public int getStatusBarColorRs() {
        return R.color.colorPrimary;
    }

    @Override
    public int getToolbarRs() {
        return R.drawable.module_oa_shape_main_bg;
    }

    public abstract int setLayout();

    public abstract void initUI();

    public abstract void initData();

    public abstract void initListener();

    public abstract void onMessageEvent(MessageEvent messageEvent);

}
