package com.rk.android.library.ui;

import android.os.Bundle;

import callback.PushCallback;

import prefs.AppChannel;

public class BaseOpenPushActivity extends RKBaseActivity implements PushCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = AppChannel.getPushContent();
        AppChannel.setPushContent(null);
        // Subclasses override onPushContent(content); it gets the push content read before the
        // stored copy was set to null.
        onPushContent(content);
    }

    public void onPushContent(String content) {
    }
}
