/* Stand-in for FloatWindow (yhaolpz, not served): one floating view over other apps. build() inflates the view and, when the
 * app may draw overlays, adds it to the WindowManager at the size and place given as fractions of the screen (0 = width,
 * 1 = height) and lets it be dragged (move type 1 and up); without the permission it tells the PermissionListener onFail and
 * shows nothing. destroy() removes it. */
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class FloatWindow {
    private static View shownView;
    private static B shownBuilder;

    private FloatWindow() {
    }

    public static B with(Context applicationContext) {
        return new B(applicationContext);
    }

    public static void destroy() {
        if (shownView != null) {
            WindowManager wm = (WindowManager) shownView.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(shownView);
            if (shownBuilder.viewStateListener != null) shownBuilder.viewStateListener.onDismiss();
        }
        shownView = null;
        shownBuilder = null;
    }

    public static class B {
        final Context context;
        int layoutId;
        View view;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int x;
        int y;
        int moveType;
        long moveDuration;
        TimeInterpolator moveInterpolator;
        boolean desktopShow;
        ViewStateListener viewStateListener;
        PermissionListener permissionListener;

        B(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        private int screen(int screenType) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return screenType == 0 ? dm.widthPixels : dm.heightPixels;
        }

        public B setView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public B setWidth(int screenType, float ratio) {
            width = (int) (screen(screenType) * ratio);
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            height = (int) (screen(screenType) * ratio);
            return this;
        }

        public B setX(int screenType, float ratio) {
            x = (int) (screen(screenType) * ratio);
            return this;
        }

        public B setY(int screenType, float ratio) {
            y = (int) (screen(screenType) * ratio);
            return this;
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.moveDuration = duration;
            this.moveInterpolator = interpolator;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        public B setDesktopShow(boolean show) {
            this.desktopShow = show;
            return this;
        }

        public void build() {
            if (shownView != null) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
            }
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
                if (permissionListener != null) permissionListener.onFail();
                return;
            }
            if (permissionListener != null) permissionListener.onSuccess();
            view = LayoutInflater.from(context).inflate(layoutId, null);
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.START | Gravity.TOP;
            lp.x = x;
            lp.y = y;
            if (moveType > 0) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    float downRawX, downRawY;
                    int startX, startY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                downRawX = event.getRawX();
                                downRawY = event.getRawY();
                                startX = lp.x;
                                startY = lp.y;
                                return false;
                            case MotionEvent.ACTION_MOVE:
                                lp.x = startX + (int) (event.getRawX() - downRawX);
                                lp.y = startY + (int) (event.getRawY() - downRawY);
                                wm.updateViewLayout(view, lp);
                                if (viewStateListener != null) viewStateListener.onPositionUpdate(lp.x, lp.y);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
            }
            wm.addView(view, lp);
            shownView = view;
            shownBuilder = this;
            if (viewStateListener != null) viewStateListener.onShow();
        }
    }
}
