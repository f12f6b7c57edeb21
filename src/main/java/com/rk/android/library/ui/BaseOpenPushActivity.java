package com.rk.android.library.ui;

import android.os.Bundle;

import callback.PushCallback;

import prefs.AppChannel;

public class BaseOpenPushActivity extends RKBaseActivity implements PushCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppChannel.getPushContent();
        AppChannel.setPushContent(null);
        // Subclasses override onPushContent(); it runs after the stored push content has been set
        // to null.
        onPushContent();
    }

    public void onPushContent() {
    }
}
