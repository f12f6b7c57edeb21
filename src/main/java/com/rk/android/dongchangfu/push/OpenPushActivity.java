/*
 * Shows a stored push message once and then closes. On data init it reads the saved push text and
 * clears the stored copy. If login info is complete, it toasts that text, or the app name when the
 * text is empty. Otherwise it finishes the app's tracked activities and opens the login screen.
 */
package com.rk.android.dongchangfu.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.my.LoginActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;

import app.util2.AppHelper;

import prefs.AppChannel;

import app.util4.ToastUtils2;

/**
 *打开推送消息的Activity
 */
public class OpenPushActivity extends BaseActivity {


    @Override
    public int setLayout() {
        return 0;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

        String content = AppChannel.getPushContent();
        // Clearing before handling means the same text cannot be picked up again by a later launch
        // of this screen.
        AppChannel.setPushContent(null); //处理完消息后清空

        handlePushContent(content);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 处理消息
     * @param content
     */
    public void handlePushContent(String content) {
        if(AppHelper.isLoginInfoComplete()){
            // An empty or null payload still produces a toast, falling back to the app name
            // string.
            ToastUtils2.showShortToast(TextUtils.isEmpty(content) ? getString(R.string.app_name) : content);
        }else{
            BaseApplication application = BaseApplication.instance;
            if(application != null){
                // Closing the other activities first means the login screen opened next is left as
                // the app's visible screen.
                application.finishActivities();
            }
            Intent intent = new Intent();
            intent.setClass(OpenPushActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        // Reached on both branches, so this screen never stays open after handling.
        this.finish();
    }
}
