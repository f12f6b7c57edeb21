package app.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设置：颜色、透明、深色字体、内容是否留出状态栏的位置。
 * 先改 config / barParams（或 setColor、statusBarColor），再用 apply() / init() 应用到窗口。
 */
public class StatusBarManager {

    /**
     * 状态栏的外观
     */
    public static class Config {
        public boolean transparentStatusBar;
        public boolean darkFont;
        public int darkFontColor = Color.TRANSPARENT;
        /**
         * 叠在状态栏颜色上的黑色的透明度（0 到 1）
         */
        public float alpha;
        public int statusBarColor = Color.TRANSPARENT;
    }

    /**
     * 内容布局的参数
     */
    public static class BarParams {
        public boolean fitsSystemWindows;
    }

    public Activity activity;
    public Config config = new Config();
    public BarParams barParams = new BarParams();

    public StatusBarManager(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarManager with(Activity activity) {
        return new StatusBarManager(activity);
    }

    /**
     * 状态栏颜色（颜色资源）
     */
    public StatusBarManager setColor(int colorRes) {
        config.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public StatusBarManager statusBarColor(int colorRes) {
        return setColor(colorRes);
    }

    public void init() {
        apply();
    }

    public void apply() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (config.transparentStatusBar || !barParams.fitsSystemWindows) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (config.darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(blend(config.statusBarColor, config.alpha));
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(barParams.fitsSystemWindows);
        }
    }

    /**
     * 状态栏颜色叠上 alpha 比例的黑色
     */
    private int blend(int color, float alpha) {
        if (alpha <= 0f) {
            return color;
        }
        float keep = 1f - Math.min(alpha, 1f);
        return Color.argb(Math.max(Color.alpha(color), (int) (255 * alpha)),
                (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }

    /**
     * 页面销毁时释放
     */
    public void release() {
        activity = null;
    }
}
