/*
 * Gives OA module fragments the module's status bar and toolbar resources and a white title. Each
 * base hook is forwarded to the subclass's matching abstract method. Null message events are
 * dropped before they reach onMessageEvent.
 */
package com.rk.android.module_oa.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rk.android.library.base.CommonBaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_oa.R;

public abstract class OABusBaseFragment extends CommonBaseFragment {

    @Override
    public int setBaseLayout() {
        return setLayout();
    }

    @Override
    public void initBaseView(View view) {
        // The title colour is set before initView, so a subclass can still override it there.
        setTitleTextColor(R.color.white);
        initView(view);
    }

    @Override
    public View getBaseView(LayoutInflater inflater, ViewGroup container) {
        // Returns no view; the view itself is left to the parent, with this class supplying only
        // the layout id from setBaseLayout.
        return null;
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

    @Override
    public void baseMainMessageEvent(MessageEvent messageEvent) {
        // Filters null events so subclass handlers can use the event without checking it.
        if (messageEvent == null) {
            return;
        }
        onMessageEvent(messageEvent);
    }

    public abstract int setLayout();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void initListener();

    public abstract void onMessageEvent(MessageEvent messageEvent);

}
