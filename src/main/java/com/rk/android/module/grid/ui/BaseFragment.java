/*
 * Fragment base that inflates its root view once, then reports visibility inside a pager.
 * onCreateView inflates the view, binds ButterKnife and runs initView, initData and initListener;
 * on a later call with a cached root it only detaches that root from its old parent and binds
 * again. onCreateView and setUserVisibleHint together call onFragmentFirstVisible once per view
 * lifetime, and onFragmentVisibleChange when the fragment is shown or hidden. The fragment is
 * registered on the default EventBus from onCreate to onDestroy, and onBaseMessageEvent forwards
 * every MessageEvent to onMessageEvent on the main thread.
 */
package com.rk.android.module.grid.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rk.android.module.grid.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
  /**
   * Set in onAttach; it is null before that, so setWindowAlpha must not be called before attach.
   */
  public Activity activity;
  public View rootView;
  public Unbinder unbinder;
  // True until the fragment has been shown to the user for the first time.
  public boolean isFirstVisit;
  // Whether the fragment is currently reported as visible.
  public boolean isVisibleToUser;

  public abstract View getView(LayoutInflater inflater, ViewGroup container);

  public abstract void initListener();

  public abstract void initData();

  public abstract void initView(View view);

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.activity = (Activity) context;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onBaseMessageEvent(MessageEvent event) {
    switch (event.getMsgWhat()) {
      default:
        onMessageEvent(event);
        break;
    }
  }

  /**
   * Sets the alpha of the host activity's window.
   */
  public void setWindowAlpha(float alpha) {
    // The attributes are read, changed and written back, because only setAttributes applies the
    // new alpha (1.0 opaque, 0.0 transparent) to the host window.
    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    lp.alpha = alpha;
    activity.getWindow().setAttributes(lp);
  }

  public abstract void onMessageEvent(MessageEvent event);

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    isFirstVisit = true;
    isVisibleToUser = false;
    rootView = null;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (rootView != null) {// reuse the cached view, detaching it from its old parent first
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
      // Only ButterKnife is bound again; initView, initData and initListener run just once, when
      // the root is first inflated.
      unbinder = ButterKnife.bind(this,rootView);
    } else {
      rootView = getView(inflater, container);
      unbinder = ButterKnife.bind(this, rootView);
      initView(rootView);
      initData();
      initListener();
      // A visible hint that arrived before the view existed returned early in setUserVisibleHint,
      // so the first-visible and visible callbacks are fired here.
      if (getUserVisibleHint()) {
        if (isFirstVisit) {
          onFragmentFirstVisible();
          isFirstVisit = false;
        }
        onFragmentVisibleChange(true);
        isVisibleToUser = true;
      }
    }
    return rootView;
  }

  /**
   * Called the first time the fragment becomes visible.
   */
  public void onFragmentFirstVisible() {

  }

  /**
   * Called when the fragment's visibility changes.
   *
   * @param isVisible whether the fragment is now visible
   */
  public void onFragmentVisibleChange(boolean isVisible) {

  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Resetting the flags and dropping rootView means the next view is inflated fresh and goes
   * through first-visible again; unbinder is set here because both onCreateView branches bind.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    isFirstVisit = true;
    isVisibleToUser = false;
    rootView = null;
  }

  /**
   * Example: swiping to this page calls it with true, firing onFragmentFirstVisible on the first
   * visit and then onFragmentVisibleChange(true); swiping away calls it with false, and
   * onFragmentVisibleChange(false) fires only because the fragment was marked visible.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (rootView == null) {
      return;
    }
    if (isFirstVisit && isVisibleToUser) {
      onFragmentFirstVisible();
      isFirstVisit = false;
    }
    if (isVisibleToUser) {
      onFragmentVisibleChange(true);
      this.isVisibleToUser = true;
      return;
    }
    // report hiding only if the fragment was visible before
    if (this.isVisibleToUser) {
      this.isVisibleToUser = false;
      onFragmentVisibleChange(false);
    }
  }
}
