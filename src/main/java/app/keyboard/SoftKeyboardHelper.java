/*
 * Watches the global layout of an activity window to detect the soft keyboard, and pads the
 * content view's bottom so the content stays above the keyboard. The constructor records the
 * target view, its original padding and the screen bar sizes. startListening sets the soft-input
 * mode and registers the layout listener; stopListening sets a mode and removes the listener. On
 * each layout pass, the listener compares the view height with the visible frame, changes the
 * padding only when the keyboard offset changes, and reports the change through the listener held
 * in options. options must therefore be assigned before listening starts.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import util.MiscUtils;

public class SoftKeyboardHelper {

    public Activity activity;
    public Window window;
    public View decorView;

    public View targetView; //上移动作 作用域

    public int statusBarHeight;    //状态栏高度
    public int navigationBarHeight;    //虚拟按键条 高度
    public int windowOffset=0;         //状态栏与窗口高度 偏移量
    public boolean navBarPresent;      //是否存在导航栏

    public View contentChild;  //根视图中的contentFrameLayout的子View
    public int paddingTop;     //原始PaddingTop值
    public int paddingBottom;  //原始PaddingBottom值
    public int paddingLeft;    //原始PaddingLeft值
    public int paddingRight;   //原始PaddingRight值

    /**
     * Starts at 0, so no padding change happens until the measured offset first differs from zero.
     */
    public int lastOffset;     //上次布局偏移量

    public StatusBarConfig options;     //处理参数设置

    /**
     * If the activity's content has no child yet, the content frame itself becomes the target. The
     * padding saved here is whatever the target has at construction time.
     */
    public SoftKeyboardHelper(final Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
        decorView = window.getDecorView();
        final FrameLayout contentFrameLayout = decorView.findViewById(android.R.id.content);
        contentChild = contentFrameLayout.getChildAt(0);
        targetView = contentChild != null ? contentChild : contentFrameLayout;

        paddingLeft=targetView.getPaddingLeft();
        paddingTop=targetView.getPaddingTop();
        paddingRight=targetView.getPaddingRight();
        paddingBottom=targetView.getPaddingBottom();

        ScreenMetrics helper=new ScreenMetrics(activity);
        statusBarHeight=helper.statusBarHeight;
        navigationBarHeight=helper.navigationBarHeight;
        windowOffset=helper.windowOffset;
        navBarPresent=helper.hasNavigationBar();
    }

    /**
     * Does nothing below API 16, where removeOnGlobalLayoutListener is not available. The mode
     * passed in is the one the window keeps afterwards.
     */
    public void stopListening(int softInputMode) {
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            this.window.setSoftInputMode(softInputMode);
            this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
    }

    public void startListening(int softInputMode) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            this.window.setSoftInputMode(softInputMode);
            this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // Without a navigation bar there is no bar height to allow for.
            if (!navBarPresent) navigationBarHeight = 0;

            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            // In full-screen mode the padding is never touched; the gap between the view height
            // and the visible bottom, less the nav bar, is only reported. For example, height
            // 2000, visible bottom 1200 and nav bar 100 give 700, reported as shown because 700 >
            // 100.
            if (options.fullScreenMode) {
                int offset = targetView.getHeight() - r.bottom - navigationBarHeight;
                if (options.keyboardChangeListener != null) {
                    options.keyboardChangeListener.onKeyboardChange(offset > navigationBarHeight, offset);
                }
            } else {
                //contentFrameLayout中的子View是否存在
                if (contentChild != null) {
                    int offset = 0;

                    if (options.statusBarPaddingTop) {
                        // Each option decides what the visible bottom is measured against. With
                        // status-bar top padding, the status bar and window offset are added back:
                        // height 1800, status bar 60, offset 0 and visible bottom 1060 give an
                        // offset of 800.
                        offset = targetView.getHeight() + statusBarHeight + windowOffset - r.bottom;
                    } else if (options.navBarPadding) {
                        offset = targetView.getHeight() + statusBarHeight - r.bottom;
                    } else {
                        offset = targetView.getHeight() - r.bottom;
                    }

                    // noNavBarHeight is the keyboard height without the nav bar; it is the value
                    // compared and reported, while offset is the value put into the padding. With
                    // a nav bar of 120 and an offset of 800 it is 680. When offset equals only the
                    // nav bar height, offset drops to 0, so no extra padding is added.
                    int noNavBarHeight = options.navBarOffset ? offset - navigationBarHeight : offset;

                    if (options.navBarOffset && offset == navigationBarHeight) {
                        offset -= navigationBarHeight;
                    }

                    // setPadding requests another layout, which fires this listener again.
                    // Comparing with lastOffset stops the same padding from being applied on every
                    // pass.
                    if (noNavBarHeight != lastOffset) {

                        // Padding is rebuilt from the values saved at construction, so the added
                        // bottom never accumulates across keyboard changes.
                        targetView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + offset);

                        lastOffset = noNavBarHeight;

                        if (options.keyboardChangeListener != null) {
                            options.keyboardChangeListener.onKeyboardChange(noNavBarHeight > navigationBarHeight, noNavBarHeight);
                        }
                    }
                } else {
                    // Without a content child, the left and right padding are set to 0 and the top
                    // padding depends on the options, instead of the saved values being restored.
                    int offset = targetView.getHeight() - r.bottom;
                    int noNavBarHeight = offset;

                    // The nav-bar correction happens only when both flags are on; otherwise
                    // noNavBarHeight stays equal to the raw offset.
                    if (options.adjustForNavBar && options.adjustEnabled) {
                        //KitKat 或 EMUI 3.1 时始终减去导航栏高度
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || MiscUtils.isEmui31()) {
                            noNavBarHeight = offset - navigationBarHeight;
                        } else if (options.navBarOffset) {
                            noNavBarHeight = offset - navigationBarHeight;
                        }

                        if (options.navBarOffset && offset == navigationBarHeight) {
                            offset -= navigationBarHeight;
                        }
                    }

                    if (noNavBarHeight != lastOffset) {
                        if (options.statusBarPaddingTop) {
                            targetView.setPadding(0, statusBarHeight + windowOffset, 0, offset);
                        } else if (options.navBarPadding) {
                            targetView.setPadding(0, statusBarHeight, 0, offset);
                        } else {
                            targetView.setPadding(0, 0, 0, offset);
                        }

                        lastOffset = noNavBarHeight;

                        if (options.keyboardChangeListener != null) {
                            options.keyboardChangeListener.onKeyboardChange(noNavBarHeight > navigationBarHeight, noNavBarHeight);
                        }
                    }
                }
            }
        }
    };
}
