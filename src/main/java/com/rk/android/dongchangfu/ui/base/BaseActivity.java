/*
 * Base for the app's screens. On creation it subscribes to three RxBus topics ("login", "logout"
 * and "update"), each bound to the activity lifecycle. It also offers token refresh and logout,
 * which read the "userInfo" entry through the Weex storage adapter and report back via
 * ResultCallback. A logout event and a successful logout both post message 256 to the default
 * EventBus.
 */
package com.rk.android.dongchangfu.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import app.util.SpUtils;
import app.util.AppUtils2;

import reactive.RxConsumer;

import com.taobao.weex.WXSDKEngine;

import app.util2.AppHelper;

import org.greenrobot.eventbus.EventBus;

import app.verify.BusEvent;
import app.verify.RxBus;
import app.json.CommonHelper;
import callback.ResultCallback;
import bridge.JsCallback;
import bridge.JsCallbackImpl;

public abstract class BaseActivity extends BaseBusActivity {

    public void getLoginInfo(){
        // bindToLifecycle ties each subscription to this activity's lifecycle. The event is cast
        // to BusEvent but not used, and on login empty strings are saved as login info.
        RxBus.getInstance().observe("login").compose(this.bindToLifecycle()).subscribe(new RxConsumer() {
            @Override
            public void accept(Object o) throws Exception {
                    BusEvent busEvent = (BusEvent)o;
                    Log.e("ww","用户登录成功了");
                AppHelper.saveLoginInfo("","");
            }
        });
    }


    public void getLoginOutInfo(){
        RxBus.getInstance().observe("logout").compose(this.bindToLifecycle()).subscribe(new RxConsumer() {
            @Override
            public void accept(Object o) throws Exception {
                BusEvent busEvent = (BusEvent)o;
                Log.e("ww","用户退出了");
                CommonHelper.postMessage(256, EventBus.getDefault());
            }
        });
    }


    public void getUpdateInfo(){
        RxBus.getInstance().observe("update").compose(this.bindToLifecycle()).subscribe(new RxConsumer() {
            @Override
            public void accept(Object o) throws Exception {
                BusEvent busEvent = (BusEvent)o;
                Log.e("ww","用户信息更新了");
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The subscriptions are made after super.onCreate, once for each creation of the activity.
        super.onCreate(savedInstanceState);
        getLoginInfo();
        getLoginOutInfo();
        getUpdateInfo();
    }

    /**
     * Reads "userInfo" and hands it to AppUtils2.refreshToken; the success value is ignored. Error
     * number 100003 marks an expired login and triggers loginOut, and other errors are ignored.
     */
    public void refreshToken(){
        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                String value = (String) result;
            }

            @Override
            public void onFailure(int errorNo, String errorMsg) {
                // login has expired
                if(errorNo==100003){
                    loginOut();
                }

            }
        };
        // The adapter must actually be a JsCallbackImpl; otherwise the cast in the next call
        // throws ClassCastException.
        JsCallback iwxStorageAdapter = WXSDKEngine.getIWXStorageAdapter();
        JsCallback.Callback listener = (result) -> {
            AppUtils2.refreshToken(iwxStorageAdapter, resultCallback, result);
        };
        ((JsCallbackImpl) iwxStorageAdapter).getItem("userInfo", listener);
    }

    /**
     * Unlike refreshToken, this uses fetchItem. On success it removes "userinfo" from SpUtils and
     * posts message 256; a failure does nothing.
     */
    public void loginOut(){

        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                String value = (String) result;
                Log.e("ww","退出登录了");
                SpUtils.getInstance().remove("userinfo");
                CommonHelper.postMessage(256, EventBus.getDefault());
            }

            @Override
            public void onFailure(int errorNo, String errorMsg) {

            }
        };
        JsCallback iwxStorageAdapter = WXSDKEngine.getIWXStorageAdapter();
        JsCallback.Callback listener = (result) -> {
            AppUtils2.onLogoutResult(resultCallback, result);
        };
        ((JsCallbackImpl) iwxStorageAdapter).fetchItem("userInfo", listener);
    }

}
