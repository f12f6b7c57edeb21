/*
 * Base for the module's screens. On create it registers with EventBus, sets the layout id from
 * setLayout, enables drag-to-close through Snake, and applies a transparent status bar with light
 * icons. On destroy it unregisters and releases the status-bar manager. MessageEvent posts reach
 * onBaseMessageEvent, which drops nulls and forwards to the subclass's handleMessageEvent. Back
 * presses and doFinish close the screen with the right_out animation.
 */
package com.rk.android.module.grid.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.MessageEvent;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import util.MiscUtils;

import app.keyboard.StatusBarManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("Registered")
@EnableDragToClose
public abstract class GridBaseActivity extends AppCompatActivity {
    public StatusBarManager statusBarManager;

    /**
     * Pairs finish with overridePendingTransition so the screen leaves with the right_out exit
     * animation; onBackPressed routes here too.
     */
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    /**
     * Declared final so subclasses cannot replace this entry point. It uses the default thread
     * mode, so EventBus calls it on the posting thread and handleMessageEvent may run off the main
     * thread.
     */
    @Subscribe
    final public void onBaseMessageEvent(MessageEvent messageEvent) {
        if (messageEvent == null) return;

        messageEvent.getMsgWhat();

        handleMessageEvent(messageEvent);
    }

    public abstract void handleMessageEvent(MessageEvent messageEvent);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadMessage(MessageEvent messageEvent) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so the activity receives MessageEvent
        // posts for its whole created lifetime.
        EventBus.getDefault().register(this);

        setContentView(setLayout());

        Snake.host(this);
        // initStatusBar must run before statusBarDarkFont, which returns early while
        // statusBarManager is null.
        initStatusBar();
        statusBarDarkFont(false);
    }

    public abstract int setLayout();

    @Override
    public void onDestroy() {
        //注销EventBus--
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Release runs only when a manager was stored, which initStatusBar does during onCreate.
        if (statusBarManager != null) statusBarManager.release();
    }

    /**
     * Builds a manager with a transparent status bar and the title colour, stores it in the field,
     * then applies it. statusBarDarkFont and onDestroy rely on that field.
     */
    public void initStatusBar() {
        StatusBarManager statusBarManager = StatusBarManager.with(this);
        statusBarManager.config.transparentStatusBar = true;
        statusBarManager.setColor(R.color.common_title_color);
        this.statusBarManager = statusBarManager;
        this.statusBarManager.apply();
    }

    public void statusBarDarkFont(boolean darkFont) {
        if (this.statusBarManager == null) return;
        this.statusBarManager.config.darkFont = darkFont;
        // Turning dark font off also resets darkFontColor to transparent.
        if (!darkFont) {
            this.statusBarManager.config.darkFontColor = Color.TRANSPARENT;
        }
        // Alpha is 0.0 on MIUI, Flyme 4 or Android 6.0 (API 23) and newer, and 0.2 on all other
        // devices. The change takes effect through apply below.
        boolean isMiuiFlyme = MiscUtils.isMiui() || MiscUtils.isFlyme4();
        if (isMiuiFlyme || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.statusBarManager.config.alpha = 0.0f;
        } else {
            this.statusBarManager.config.alpha = 0.2f;
        }
        this.statusBarManager.apply();
    }
}
