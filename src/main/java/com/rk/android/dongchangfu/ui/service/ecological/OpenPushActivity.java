/*
 * Screen with no visible content that handles a tapped push message. It takes the pending payload
 * from AppChannel and clears it, then sends the user either to the task detail screen or back to
 * the main screen, and finishes itself.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.os.Bundle;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;

import app.util2.AppHelper;

import prefs.AppChannel;

import app.nav.AppConstants;

import app.json.CommonHelper;

/**
 * 接收推送消息
 */

public class OpenPushActivity extends BaseActivity {
    @Override
    public int setLayout() {
        // Layout id 0: the activity only redirects and shows nothing.
        return 0;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initData() {
        String pushContent = AppChannel.getPushContent();
        // Cleared before use, so a later launch doesn't handle the same payload again.
        AppChannel.setPushContent(null);
        // When logged in, the payload is parsed from JSON into TaskDetails and passed along with
        // the taskExtra marker under "key_entity_1".
        if (AppHelper.isLoginInfoComplete()) {
            TaskDetails taskDetails = CommonHelper.fromJsonClass(pushContent, TaskDetails.class);
            Intent intent = new Intent();
            intent.setClass(this, TaskDetailsActivity.class);
            intent.putExtra("key_entity_1", AppConstants.taskExtra);
            intent.putExtra("key_entity", taskDetails);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);
        } else {
            // When not logged in, every activity the application tracks is closed and MainActivity
            // is started.
            BaseApplication application = BaseApplication.instance;
            if (application != null) {
                application.finishActivities();
            }
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        // Runs after both branches, so this activity never stays on the stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData is called straight from onCreate, right after the superclass setup.
        initData();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }
}
