/*
 * Sets a fixed start-up order: after the superclass onCreate, initUI binds views, initData loads
 * state and initListener attaches listeners. handleMessageEvent drops null events and passes every
 * other code to onMessageEvent. onDestroy unregisters the activity from the default EventBus
 * before the superclass teardown.
 */
package com.rk.android.module.grid.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rk.android.module.grid.base.GridBaseActivity;
import com.rk.android.module.grid.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends GridBaseActivity {

  public abstract void initUI();

  public abstract void initData();

  public abstract void initListener();

  @Override public void handleMessageEvent(MessageEvent event) {
    if (event == null) {
      return;
    }
    switch (event.getMsgWhat()) {
      default:
        onMessageEvent(event);
        break;
    }
  }

  public abstract void onMessageEvent(MessageEvent event);

  @Override public void doFinish() {
    super.doFinish();
  }

  public void showFinishTip() {
    doFinish();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initUI();
    initData();
    initListener();
  }

  @Override public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
