/*
 * Background service that reports the logged-in user's state by requesting an AWS token with the
 * stored account name, password and device IP. It reports once on creation and then every 300
 * timer ticks. SubmitTimer counts down 24 hours in one-second ticks and restarts itself on finish,
 * so reporting repeats for as long as the timer runs. The static instance field refers to the live
 * service from onCreate or onStartCommand until onDestroy, which also cancels the timer. tickCount
 * lives on the service and is reset only by onTick.
 */
package com.rk.android.dongchangfu.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;

import prefs.AppChannel;
import app.request.AwsTokenCallback;
import app.request.AwsTokenRequest;

import app.nav.AppUtils2;
import app.nav.UserSession;

public class SubmitStateService extends Service {


    public static SubmitStateService instance;

    /**24小时循环的计时器*/
    public SubmitTimer timer;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        submitState();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms in total with a 1,000 ms interval, which gives about
        // 86,400 onTick calls per cycle.
        timer = new SubmitTimer(24 * 60 * 60 * 1000, 1000);
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        instance = this;
        // Asks the system to recreate the service if it is killed.
        return START_STICKY_COMPATIBILITY;
    }

    public void submitState(){
        // The callback is built before the try block so the catch block can still use it to show a
        // connectivity error.
        AwsTokenCallback tokenCallback = new AwsTokenCallback(UserSession.getAccountName(), UserSession.getPassword(), AppChannel.getDeviceIp());
        try{
            // When the user is not logged in, nothing is sent and no error is shown.
            if(UserSession.isLoggedIn()) {
                if (AppUtils2.isNetworkAvailable()) {
                    AwsTokenRequest tokenRequest = new AwsTokenRequest(tokenCallback, null, false);
                    tokenRequest.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).getAwsToken(tokenCallback.accountName, tokenCallback.password, "cn", "mobile", tokenCallback.deviceId, "2"), tokenCallback);
                } else {
                    tokenCallback.showConnectivityError();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            tokenCallback.showConnectivityError();
        }
    }


    public class SubmitTimer extends CountDownTimer {


        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1秒 调用一次 onTick()
         */
        public SubmitTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            tickCount++;
            // With the 1,000 ms interval, 300 ticks are about five minutes; the counter then
            // restarts from 0 for the next interval.
            if (tickCount >= 5 * 60){ //5分钟 上传一次
                submitState();
                tickCount = 0;
            }
        }

        @Override
        public void onFinish() {
            // Restarting the same countdown makes the 24-hour cycle loop; this uses the service's
            // timer field, which refers to this timer.
            timer.start();
        }
    }
    /**
     * Counts ticks since the last upload and is shared across timer restarts.
     */
    public int tickCount = 0; //计时器 计时
}
