/*
 * Base activity for the library's screens. It registers itself with BaseApplication.instance on
 * create and removes itself on destroy. Back and doFinish close with a slide-out animation, and
 * the toActivity overloads open screens with a slide-in. Swipe-to-close is opt-in:
 * setSwipeBackEnable creates a GestureDetector that dispatchTouchEvent and onTouch feed, and
 * onFling finishes on a rightward fling from near the left edge. Static helpers send and listen
 * for fixed-action broadcasts. registerUIReceiver and unregisterUIReceiver manage a receiver for
 * "action.update_ui", guarded by isRegister.
 */
package com.rk.android.library.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.callback.Placeholder;
import app.callback.MessageCallback;
import app.callback.UiUpdateCallback;
import app.util4.WeakHandler;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.R;
import com.rk.android.library.broadcast.UIBroadcastReceiver;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity基类
 * <p/>
 */
public class RKBaseActivity extends RxAppCompatActivity implements View.OnTouchListener, GestureDetector.OnGestureListener, Placeholder,
        PullToRefreshBase.OnLastItemVisibleListener, MessageCallback, UiUpdateCallback {

    /**
     * 手势监听器（根据手势滑动结束当前Activity）
     */
    public GestureDetector gestureDetector;

    // Startx and minDistance and minVelocity 处理手势用到，可调手势滑动灵敏度
    public final static int START_X = 50;
    /**
     * Minimum rightward travel in pixels from fling start to end. Because MIN_VELOCITY is 0, any
     * nonzero horizontal velocity passes the velocity check.
     */
    public final static int MIN_DISTANCE = 200;
    public final static int MIN_VELOCITY = 0;

    public final UIBroadcastReceiver uiBroadcastReceiver = new UIBroadcastReceiver(this);
    public final WeakHandler handler = new WeakHandler(this, this);
    /**
     * Set by registerUIReceiver, so that onDestroy only unregisters after a registration attempt.
     */
    public boolean isRegister;

    //action
    public final static int ACTIVITY_REQUEST_CODE = 101;
    /**
     * These actions are only reached through the static send and listen helpers below, so sender
     * and listener share one constant.
     */
    public final static String ACTION_TASK_CHANGED = "com.rk.android.dongchangfu.ACTION_TASK_CHANGED";
    public final static String ACTION_LOGIN_HK = "com.rk.android.dongchangfu.ACTION_LOGIN_HK";
    public final static String ACTION_SWITCH_DB_CHANGED = "com.rk.android.dongchangfu.ACTION_SWITCH_DB_CHANGED";
    public final static String ACTION_SWITCH_WURAN_DB_CHANGED = "com.rk.android.dongchangfu.ACTION_SWITCH_WURAN_DB_CHANGED";
    public final static String ACTION_TASK_DB_CHANGED = "com.rk.android.dongchangfu.ACTION_TASK_DB_CHANGED";

    public final static String ENTITY_KEY = "entity_key";
    public final static String OTHER_KEY = "other_key";
    public final static String OTHER_KEY_1 = "other_key_1";

    public static void sendTaskChangedBroadcast(Context context) {
        context.sendBroadcast(new Intent(RKBaseActivity.ACTION_TASK_CHANGED));
    }

    public static void sendSwitchDBChangedBroadcast(Context context) {
        context.sendBroadcast(new Intent(RKBaseActivity.ACTION_SWITCH_DB_CHANGED));
    }

    /**
     * The receiver is registered on the given context. The caller owns it and must unregister it
     * from that same context.
     */
    public static void startListenerSwutchDB(Context context, BroadcastReceiver broadcastReceiver) {
        context.registerReceiver(broadcastReceiver, new IntentFilter(RKBaseActivity.ACTION_SWITCH_DB_CHANGED));
    }

    public static void sendSwitchWuRanDBChangedBroadcast(Context context) {
        context.sendBroadcast(new Intent(RKBaseActivity.ACTION_SWITCH_WURAN_DB_CHANGED));
    }

    public static void startListenerSwitchWuRanDB(Context context, BroadcastReceiver broadcastReceiver) {
        context.registerReceiver(broadcastReceiver, new IntentFilter(RKBaseActivity.ACTION_SWITCH_WURAN_DB_CHANGED));
    }

    public static void sendTaskDBChangedBroadcast(Context context) {
        context.sendBroadcast(new Intent(RKBaseActivity.ACTION_TASK_DB_CHANGED));
    }

    public static void startListenerTaskDB(Context context, BroadcastReceiver broadcastReceiver) {
        context.registerReceiver(broadcastReceiver, new IntentFilter(RKBaseActivity.ACTION_TASK_DB_CHANGED));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is skipped while the application instance is null, and onDestroy makes the
        // same check before removal.
        if (BaseApplication.instance != null) {
            BaseApplication.instance.addActivity(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (BaseApplication.instance != null) {
            BaseApplication.instance.removeActivity(this);
        }
        // Runs on every destroy but does nothing unless registerUIReceiver was called.
        unregisterUIReceiver();
    }

    @Override
    public void onLastItemVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 需要实现的方法
     */
    public void refresh() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 有手势监听器时先正常分发，再交给手势监听器处理
        if (gestureDetector != null) {
            // Child views still get the event through the normal dispatch, but that result is
            // dropped and the detector's result is returned. Because onDown returns true, down
            // events are reported as handled.
            super.dispatchTouchEvent(event);
            return gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a detector the touch is still reported as consumed.
        if (gestureDetector == null)
            return true;
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Closes only on a left-to-right fling that began within START_X of the left edge. For
        // example, start x 30 and end x 260 give 30 ≤ 50 and 230 > 200, so doFinish runs; a fling
        // starting at x 80 does nothing.
        if (e1.getX() <= START_X && e2.getX() - e1.getX() > MIN_DISTANCE && Math.abs(velocityX) > MIN_VELOCITY) {
            doFinish();
        }
        return true;
    }

    /**
     * 注册UI更新广播
     */
    public void registerUIReceiver() {
        /*获取Context*/
        Context mContext = this.getApplicationContext();

        // The receiver is registered on the application context, and unregisterUIReceiver
        // unregisters from that same context.
        String[] actions = new String[]{"action.update_ui",};
        if (mContext != null && null != uiBroadcastReceiver && actions.length != 0) {
            try {
                IntentFilter uiIntentFilter = new IntentFilter();
                for (String action : actions) {
                    uiIntentFilter.addAction(action);
                }
                mContext.registerReceiver(uiBroadcastReceiver, uiIntentFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set after the attempt whatever happened inside the try. unregisterUIReceiver checks this
        // flag and catches any exception raised while unregistering.
        isRegister = true;
    }

    /**
     * 取消注册广播接受者
     */
    private void unregisterUIReceiver() {
        if (!isRegister)
            return;
        Context mContext = this.getApplicationContext();
        if (mContext != null && null != uiBroadcastReceiver) {
            try {
                mContext.unregisterReceiver(uiBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isRegister = false;
    }

    //增加左右滑动返回
    public void setSwipeBackEnable(boolean enable) {
        // Passing false returns at once and leaves any earlier detector in place. Needs a view
        // with id mainLayout in the current layout, so call it after the content view is set.
        if (!enable)
            return;
        View mainLayout = findViewById(R.id.mainLayout);
        if (mainLayout == null)
            return;
        gestureDetector = new GestureDetector(this, this);
        mainLayout.setOnTouchListener(this);
        mainLayout.setLongClickable(true);
    }

    /**
     * Example: layout height 500, view height 320 and compound paddings 10 and 10 give extent 300
     * and difference 200. At scrollY 0 the result is true because 0 < 199, and any positive
     * scrollY is true. A difference of 0 returns false, and with shorter content (negative
     * difference) scrollY 0 also gives false.
     */
    public boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void updateUI(int type) {
    }
    /**
     * A requestCode of 0 uses a plain start; any other value starts for a result. When getParent()
     * is non-null, the parent starts the target and plays the transition. A passed intent is
     * reused with its target class overwritten.
     */
    public void toActivity(Class<?> to, Intent intent, int requestCode) {
        if (to == null) {
            return;
        }
        if (intent == null) {
            intent = new Intent();
            intent.setClass(this, to);
        } else {
            intent.setClass(this, to);
        }
        if (getParent() != null) {
            if (requestCode == 0)
                getParent().startActivity(intent);
            else
                getParent().startActivityForResult(intent, requestCode);
            getParent().overridePendingTransition(R.anim.right_in, R.anim.no_move);
        } else {
            if (requestCode == 0)
                startActivity(intent);
            else
                startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);
        }
    }

    /**
     * 跳转！
     *
     * @param to     跳转对象
     * @param intent 跳转使用的Intent
     */
    public void toActivity(Class<?> to, Intent intent) {
        if (to == null) {
            return;
        }
        if (intent == null) {
            intent = new Intent();
            intent.setClass(this, to);
        } else {
            intent.setClass(this, to);
        }
        if (getParent() != null) {
            getParent().startActivity(intent);
            getParent().overridePendingTransition(R.anim.right_in, R.anim.no_move);
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);
        }
    }

    public void toActivity(Class<?> to) {
        if (to == null)
            return;
        Intent intent = new Intent();
        intent.setClass(this, to);
        if (getParent() != null) {
            getParent().startActivity(intent);
            getParent().overridePendingTransition(R.anim.right_in, R.anim.no_move);
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);
        }
    }

    /**
     * Starts from the given activity rather than this one, ignoring any parent, and plays the
     * slide-in on that activity.
     */
    public void toActivity(Activity from, Class<?> to, Intent intent) {

        if (from == null || to == null) {
            return;
        }
        if (intent == null) {
            intent = new Intent();
            intent.setClass(from, to);
        } else {
            intent.setClass(from, to);
        }
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    /**
     * 关闭界面
     */
    public void doFinish() {
        finish();
        // The transition call follows finish() immediately so that this slide-out is used for the
        // closing screen.
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        // Back goes through doFinish, so it gets the same exit animation as other closes.
        doFinish();
    }
}
