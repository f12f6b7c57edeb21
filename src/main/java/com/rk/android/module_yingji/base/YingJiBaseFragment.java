package com.rk.android.module_yingji.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rk.android.library.base.CommonBaseFragment;

/**
 * Base of the safety-module pages: the view comes from setLayout(), then initView, initData and
 * initListener run. Main-thread messages go to baseMainMessageEvent.
 */
public abstract class YingJiBaseFragment extends CommonBaseFragment {

    public abstract int setLayout();

    public abstract void initView(View rootView);

    public abstract void initData();

    public abstract void initListener();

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
}
