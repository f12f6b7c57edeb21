/*
 * Base fragment that inflates its layout once, binds views with ButterKnife and drives lazyLoad
 * from visibility hints. isVisibleToUser and isDataLoaded record visibility and whether the first
 * load has run.
 */
package com.rk.android.library.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RKBaseFragment extends Fragment {

    public View rootView;
    public Unbinder unbinder;
    public boolean isVisibleToUser;
    public boolean isDataLoaded;

    /**
     * Runs on the main thread. It ignores null events and calls onMessage without passing the
     * event on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onBaseMessageEvent(MessageEvent event) {
        if (event == null)
            return;
        onMessage();
    }

    public void onMessage() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated, but binding runs again
        // each time; onDestroyView unbinds.
        if (rootView == null)
            rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        // Handles a visible hint that arrived before the view existed by doing the first load
        // here.
        if (isVisibleToUser && !isDataLoaded) {
            lazyLoad();
            isDataLoaded = true;
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
        } else {
            this.isVisibleToUser = false;
        }
        if (rootView == null) {
            return;
        }
        if (!isDataLoaded && isVisibleToUser) {
            lazyLoad();
            isDataLoaded = true;
            return;
        }
        // Every hide calls lazyLoad, whether or not data was loaded. Becoming visible again after
        // the first load does nothing.
        if (!isVisibleToUser) {
            lazyLoad();
            this.isVisibleToUser = false;
        }
    }

    public void lazyLoad() {
    }

    abstract public int getLayoutId();

    abstract public void initViews();

}
