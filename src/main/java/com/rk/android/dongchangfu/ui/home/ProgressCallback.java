package com.rk.android.dongchangfu.ui.home;

import app.callback.StringResultCallback;

/**
 * The progress list of one reported event: the reply text goes to the details screen, which
 * parses and shows it. A failed request leaves the progress area as it is.
 */
public class ProgressCallback implements StringResultCallback {
    public final MyEventDetailsActivity activity;

    public ProgressCallback(MyEventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String data) {
        MyEventDetailsActivity.handleProgress(activity, data);
    }

    @Override
    public void failed(String error) {
    }
}
