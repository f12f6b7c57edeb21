package com.rk.android.module_fuelgas.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rk.android.library.base.CommonBaseFragment;
import com.rk.android.library.entity.MessageEvent;

/**
 * Base of the gas-supervision pages: the view comes from setLayout(), then initView, initData and
 * initListener run. Main-thread messages go to onMessageEvent.
 */
public abstract class FuelGasBaseFragment extends CommonBaseFragment {

    public abstract int setLayout();

    public abstract void initView(View rootView);

    public abstract void initData();

    public abstract void initListener();

    public abstract void onMessageEvent(MessageEvent event);

    @Override
    public View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public int setBaseLayout() {
        return setLayout();
    }

    @Override
    public void initBaseView(View rootView) {
        initView(rootView);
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
