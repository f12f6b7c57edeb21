package com.rk.android.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.gyf.immersionbar.ImmersionBar;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.R;
import com.rk.android.library.entity.MessageEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Module ：Activity基类
 * <p>
 * onCreate 依次：setContentView(setBaseLayout())，查找标题栏控件，ButterKnife 绑定，沉浸式状态栏，
 * 注册 EventBus，initBaseUI、initBaseData、initBaseListener。
 * 标题栏（布局 common_layout_title）：rlBack 返回，tvTitle 标题，rightTv1 右侧文字，rightImg 右侧图片。
 */
public abstract class CommonBaseActivity extends RxAppCompatActivity {

    public Unbinder unbinder;
    public ImmersionBar mImmersionBar;
    public MaterialDialog progressDialog;
    public LayoutInflater inflater;

    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Nullable
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @Nullable
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @Nullable
    @BindView(R.id.barView)
    public View barView;
    @Nullable
    @BindView(R.id.toolbarLL)
    public LinearLayout toolbarLL;
    @Nullable
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @Nullable
    @BindView(R.id.rightTv1)
    public TextView rightTv1;
    @Nullable
    @BindView(R.id.rightImg)
    public ImageView rightImg;

    /**
     * 获取布局，0 表示没有布局
     */
    public abstract int setBaseLayout();

    /**
     * 基础 ui 方法
     */
    public abstract void initBaseUI();

    /**
     * 基础 数据方法
     */
    public abstract void initBaseData();

    /**
     * 基础 监听方法
     */
    public abstract void initBaseListener();

    /**
     * 主线程消息
     */
    public abstract void baseMainMessageEvent(MessageEvent event);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseApplication.instance != null) {
            BaseApplication.instance.addActivity(this);
        }
        inflater = LayoutInflater.from(this);
        if (setBaseLayout() != 0) {
            setContentView(setBaseLayout());
        }
        // The default header listeners are set before binding, so a subclass binding (@OnClick)
        // or initBaseListener replaces them.
        initIdView();
        unbinder = ButterKnife.bind(this);
        initBaseImmersionBar();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBaseUI();
        initBaseData();
        initBaseListener();
    }

    @Override
    public void onDestroy() {
        hideProgress();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
            }
            unbinder = null;
        }
        if (BaseApplication.instance != null) {
            BaseApplication.instance.removeActivity(this);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Null events are dropped before reaching the subclass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMainThreadMessage(MessageEvent event) {
        if (event == null) {
            return;
        }
        baseMainMessageEvent(event);
    }

    /**
     * Looks up the header views the binding left null and gives the back, right text and right
     * image areas their default clicks.
     */
    private void initIdView() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
        }
        if (rlBack == null) {
            rlBack = (RelativeLayout) findViewById(R.id.rlBack);
            if (rlBack != null) {
                rlBack.setOnClickListener(v -> doFinish());
            }
        }
        if (ivBack == null) {
            ivBack = (ImageView) findViewById(R.id.ivBack);
        }
        if (barView == null) {
            barView = findViewById(R.id.barView);
        }
        if (toolbarLL == null) {
            toolbarLL = (LinearLayout) findViewById(R.id.toolbarLL);
        }
        if (tvTitle == null) {
            tvTitle = (TextView) findViewById(R.id.tvTitle);
        }
        if (rightTv1 == null) {
            rightTv1 = (TextView) findViewById(R.id.rightTv1);
            // a title bar of the app's own names, unless its screen handles the word's rlOperateTxt itself
            if (rightTv1 == null && findViewById(R.id.rlOperateTxt) == null) rightTv1 = (TextView) findViewById(R.id.tvOperate);
            if (rightTv1 != null) {
                rightTv1.setOnClickListener(v -> doRightTv1());
            }
        }
        if (rightImg == null) {
            rightImg = (ImageView) findViewById(R.id.rightImg);
            if (rightImg != null) {
                rightImg.setOnClickListener(v -> doRightImg());
            }
        }
    }

    /**
     * A null or empty title shows as empty text. Without a tvTitle the window title is set.
     */
    public void setTitle(String title) {
        if (tvTitle == null) {
            super.setTitle(title);
            return;
        }
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    /**
     * A colorId of 0 leaves the color unchanged.
     */
    public void setTitleTextColor(@ColorRes int colorId) {
        if (tvTitle == null || colorId == 0) return;
        tvTitle.setTextColor(getResources().getColor(colorId));
    }

    /**
     * Shows the right-hand text; an empty text hides it.
     */
    public void setRightTv1(String text) {
        if (rightTv1 == null) return;
        if (TextUtils.isEmpty(text)) {
            rightTv1.setVisibility(View.GONE);
        } else {
            rightTv1.setText(text);
            rightTv1.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTv1Color(@ColorRes int colorId) {
        if (rightTv1 == null || colorId == 0) return;
        rightTv1.setTextColor(getResources().getColor(colorId));
    }

    /**
     * Shows the right-hand image.
     */
    public void setRightImg(@DrawableRes int resId) {
        if (rightImg == null) return;
        rightImg.setImageResource(resId);
        rightImg.setVisibility(View.VISIBLE);
    }

    /**
     * 右侧文字点击
     */
    public void doRightTv1() {
    }

    /**
     * 右侧图片点击
     */
    public void doRightImg() {
    }

    public void setImageBackRs(@DrawableRes int resId) {
        if (ivBack == null) return;
        if (rlBack != null) rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(resId);
    }

    public void setImmersionToolbarBg(@DrawableRes int rs) {
        if (toolbarLL == null) return;
        toolbarLL.setBackgroundResource(rs);
    }

    /**
     * 显示加载框
     */
    public void showProgress() {
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .content("正在加载中...")
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 是否可以修改状态栏字体颜色
     */
    public boolean isBarDarkFont() {
        return false;
    }

    public @ColorRes
    int getStatusBarColorRs() {
        return R.color.colorPrimary;
    }

    public @DrawableRes
    int getToolbarRs() {
        return R.drawable.shape_main_bg;
    }

    public ImmersionBar getImmersionBar() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式状态栏
     */
    public void initImmersionBar() {
        getImmersionBar().statusBarColor(getStatusBarColorRs()).statusBarDarkFont(isBarDarkFont(), 0.2f).init();
    }

    /**
     * Runs from onCreate before initBaseUI: colours the status bar and the toolbar background.
     */
    public void initBaseImmersionBar() {
        initImmersionBar();
        setImmersionToolbarBg(getToolbarRs());
    }

    public void statusBarDarkFont(boolean dark) {
        getImmersionBar().statusBarDarkFont(dark, 0.2f).init();
    }

    /**
     * requestCode 0 starts without a result. Any other value routes the result back to
     * onActivityResult.
     */
    public void toActivity(Class<?> to, Intent intent, int requestCode) {
        if (to == null) {
            return;
        }
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(this, to);
        if (requestCode == 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    public void toActivity(Class<?> to, Intent intent) {
        toActivity(to, intent, 0);
    }

    public void toActivity(Class<?> to) {
        toActivity(to, null, 0);
    }

    /**
     * 通知监测站点数据库已切换（与 RKBaseActivity.ACTION_SWITCH_DB_CHANGED 相同）
     */
    public static void sendSwitchDBChangedBroadcast(Context context) {
        context.sendBroadcast(new Intent("com.rk.android.dongchangfu.ACTION_SWITCH_DB_CHANGED"));
    }

    /**
     * 通知污染物数据库已切换（与 RKBaseActivity.ACTION_SWITCH_WURAN_DB_CHANGED 相同）
     */
    public static void sendSwitchWuRanDBChangedBroadcast(Context context) {
        context.sendBroadcast(new Intent("com.rk.android.dongchangfu.ACTION_SWITCH_WURAN_DB_CHANGED"));
    }

    /**
     * 关闭界面
     */
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }
}
