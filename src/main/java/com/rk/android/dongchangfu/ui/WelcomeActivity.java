/*
 * Shows a splash screen, then opens MainActivity. On creation it records the cold-start time and
 * starts the hot-start timer. If a splash URL is stored in preferences, it shows that image from
 * the image cache (or the bundled splash drawable) with a fade-in and schedules the switch two
 * seconds later; otherwise it switches at once. Pausing cancels the pending switch and resuming
 * schedules it again.
 */
package com.rk.android.dongchangfu.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gyf.immersionbar.ImmersionBar;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;

import java.io.File;

import app.image.ImageLoader2;

import app.nav.StartupTimer;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Runs nextRunnable on the main thread; onPause removes it from this handler, so the delayed
     * switch does not fire while the screen is hidden.
     */
    public Handler splashHandler = new Handler();
    @BindView(R.id.ivSplash)
    public ImageView ivSplash;

    public Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the switch if the activity is already finishing, so a late run does not open
            // MainActivity again after toNext has already finished this screen.
            if (!isFinishing()) {
                toNext();
            }
        }
    };

    @Override
    public void initData() {

        long coldStartTime = StartupTimer.stop("cold_start");
        // A non-positive reading from stop is stored as 0.
        StartupTimer.elapsedTime = coldStartTime<=0?0:coldStartTime;//获取冷启动时间
        StartupTimer.start("hot_start");


        // An empty stored URL means there is no splash image to show, so navigation happens
        // immediately and no delayed switch is posted.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("splash_sp_key", ""))) {
            toNext();
        } else {
            try {
                String oldUrl = SPUtils.getInstance().getString("splash_sp_key", "");
                LogUtils.d("显示缓存图---oldUrl--------" + oldUrl);
                if (!TextUtils.isEmpty(oldUrl)) {
                    File cacheFile = ImageLoader2.getCachedFile(oldUrl);
                    Bitmap bitmap;
                    // With no cached file for the stored URL, the bundled splash drawable is shown
                    // instead.
                    if (cacheFile != null) {
                        LogUtils.d("显示缓存图-----------" + cacheFile.getAbsolutePath());
                        bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
                        ivSplash.setImageBitmap(bitmap);
                    } else {
                        ivSplash.setImageResource(R.drawable.splash);
                    }
                }
                YoYo.with(Techniques.FadeIn).duration(500).playOn(ivSplash);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Posted after the try block, so the switch is scheduled even if loading or animating
            // the image throws.
            splashHandler.postDelayed(nextRunnable, 2000);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initUI() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .init();
    }

    private boolean splashPaused;

    @Override
    public void onResume() {
        super.onResume();
        // Posts the navigation again if it was dropped while the screen was left.
        if (splashPaused && !isFinishing()) {
            splashPaused = false;
            // The full two-second delay starts over rather than resuming from the time that was
            // left.
            splashHandler.postDelayed(nextRunnable, 2000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        splashPaused = true;
        splashHandler.removeCallbacks(nextRunnable);
    }

    public final void toNext() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("intent_auto_login", true);
        // The extra is copied only when present, so MainActivity receives "entity_key" just when
        // this screen was started with it; the auto-login flag is always set.
        Object serializable = getIntent().getSerializableExtra("entity_key");
        if (serializable != null) {
            intent.putExtra("entity_key", getIntent().getSerializableExtra("entity_key"));
        }
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
