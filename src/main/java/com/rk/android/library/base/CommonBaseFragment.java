/*
 * Base fragment that creates its root view, binds the toolbar views with ButterKnife and then runs
 * the subclass setup hooks in a fixed order. It registers with EventBus from onCreate to onDestroy
 * and hands each main-thread MessageEvent to baseMainMessageEvent. Visibility reports from
 * setUserVisibleHint and onCreateView are turned into onFragmentFirstVisible and
 * onFragmentVisibleChange calls for lazy loading. isFirst, isFragmentVisible and rootView are the
 * shared state, and initVariable resets them. Helpers start activities with a slide animation,
 * confirm a phone call and style the title bar.
 */
package com.rk.android.library.base;

import app.json.CommonHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.rk.android.library.R;
import com.rk.android.library.entity.MessageEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Module ：Fragment基类
 */
public abstract class CommonBaseFragment extends RxFragment {
    /**
     * Replaced on every onCreateView and released in onDestroyView, which nulls the bound view
     * fields again.
     */
    public Unbinder unbinder;
    /**
     * Set by casting the host in onAttach, so a host that is not an AppCompatActivity throws
     * ClassCastException; toActivity and the call dialog use it.
     */
    public AppCompatActivity mActivity;
    /**
     * Stays true until the first visible callback fires; initVariable sets it back to true in
     * onCreate and onDestroyView, so each new view gets one first-visible callback.
     */
    public boolean isFirst;
    /**
     * Remembers the last reported state, so onFragmentVisibleChange(false) is only sent after a
     * matching true.
     */
    public boolean isFragmentVisible;
    /**
     * initVariable nulls this in onCreate and onDestroyView, so the reuse branch of onCreateView
     * only runs while a previous view is still held.
     */
    public View rootView; //定义缓存布局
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


    /**
     * Fragment 设置了默认返回视图 view id--- rootView
     */
    public abstract View getBaseView(LayoutInflater inflater, ViewGroup container);

    /*
      获取布局视图
     */
    public abstract int setBaseLayout();

    /**
     * 基础 ui 方法
     *
     * @param rootView {@link CommonBaseFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}
     */

    public abstract void initBaseView(View rootView);

    /**
     * 基础 数据方法
     */
    public abstract void initBaseData();

    /**
     * 基础 监听方法
     */
    public abstract void initBaseListener();

    /**
     * Fragments need a public no-argument constructor because the framework re-creates them by
     * reflection.
     */
    public CommonBaseFragment() {
    }

    /**
     * Makes the back container visible and sets its icon; returns without change when no back
     * image exists.
     */
    public void setImageBackRs(@DrawableRes int resId) {
        if (ivBack == null) return;
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(resId);
    }

    /**
     * Sets the background of the title-bar container; it does nothing unless the layout has both
     * the container and the toolbar.
     */
    public void setImmersionToolbarBg(@DrawableRes int rs) {
        if (toolbarLL == null || toolbar == null) return;
        toolbarLL.setBackgroundResource(rs);
    }

    public void setTitle(String title) {
        if (tvTitle == null) return;
        // Null and empty titles both become "", which clears the text.
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setTitleTextColor(int colorId) {
        if (tvTitle == null) return;
        // Zero means no colour and leaves the text colour unchanged; a failed lookup, such as an
        // unknown resource id, is printed and also leaves it unchanged.
        if (colorId != 0) {
            try {
                tvTitle.setTextColor(getResources().getColor(colorId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept until the fragment is destroyed; it is never cleared in the shown code.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; EventBus accepts the registration because
        // onMainThreadMessage carries @Subscribe.
        EventBus.getDefault().register(this);
        // Resets the visibility flags and drops any cached view before the first onCreateView.
        initVariable();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse path: the same view tree is returned and only re-bound, so the setup hooks below
        // do not run again.
        if (rootView != null) {
            //        缓存的 view 先从原父布局移除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                // A view can have one parent only; adding it to the new container while still
                // attached would throw IllegalStateException.
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            //        获取布局
            if (setBaseLayout() != 0) {
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                rootView = inflater.inflate(setBaseLayout(), container, false);
            } else {
                rootView = getBaseView(inflater, container);
            }
            this.inflater = inflater;
            unbinder = ButterKnife.bind(this, rootView);
            // Order matters: binding and the fallback lookup must finish before the immersion
            // styling and subclass hooks touch the toolbar fields.
            initIdView();
            initBaseImmersionBar();
            initBaseView(rootView);
            initBaseData();
            initBaseListener();
            // Catches up on a visible hint that arrived earlier; setUserVisibleHint returns early
            // while rootView is null, so with hint true, isFirst true this fires first-visible,
            // then visible change true.
            if (getUserVisibleHint()) {
                if (isFirst) {
                    onFragmentFirstVisible();
                    isFirst = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is gone, pairing with the register call in
        // onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the next onCreateView binds again.
        unbinder.unbind();
        // Clears rootView and restores isFirst, so a recreated view is inflated fresh and reports
        // its first visibility again.
        initVariable();

    }

    /**
     * EventBus delivers MessageEvent posts here on the main thread; null events are dropped, and
     * the method is final so subclasses react through baseMainMessageEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMainThreadMessage(MessageEvent obj) {
        if (obj == null) {
            return;
        }
        obj.getMsgWhat();
        baseMainMessageEvent(obj);
    }

    public abstract void baseMainMessageEvent(MessageEvent obj);

    /**
     * Only fills fields that binding left null; a back container found here starts INVISIBLE until
     * setImageBackRs shows it.
     */
    private void initIdView() {
        if (toolbar == null) {
            toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        }
        if (rlBack == null) {
            rlBack = (RelativeLayout) rootView.findViewById(R.id.rlBack);
            if (rlBack != null) rlBack.setVisibility(View.INVISIBLE);
        }
        if (ivBack == null) {
            ivBack = (ImageView) rootView.findViewById(R.id.ivBack);
        }
        if (barView == null) {
            barView = rootView.findViewById(R.id.barView);
        }
        if (toolbarLL == null) {
            toolbarLL = (LinearLayout) rootView.findViewById(R.id.toolbarLL);
        }
        if (tvTitle == null) {
            tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Shared reset used by onCreate and onDestroyView.
     */
    private void initVariable() {
        isFirst = true;
        isFragmentVisible = false;
        rootView = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before a view exists there is nothing to update; onCreateView replays the current hint
        // once the view is built.
        if (rootView == null) {
            return;
        }
        // Trace: true then true gives first-visible once and visible change true twice; a later
        // false gives one visible change false; a further false gives nothing.
        if (isFirst && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirst = false;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * Fragment首次可见回调，可用于懒加载
     */
    public void onFragmentFirstVisible() {
    }

    /**
     * 当Fragment可见状态发生变化时回调
     * 如果当前Fragment是第一次加载，等待onCreateView后才会回调该方法，其在onFragmentFirstVisible之后回调
     * 如果当前Fragment不是第一次加载，则在setUserVisibleHint时被回调
     *
     * @param visible true  不可见 -> 可见
     *                false 可见  -> 不可见
     */
    public void onFragmentVisibleChange(boolean visible) {
    }

    /**
     * Does nothing when detached or when the target class is null; a null intent is replaced by a
     * new one, and the target class is always set on the intent, overriding any component it
     * already had.
     */
    public final void toActivity(Class<?> targetAct, Intent intent) {
        if (null == this.mActivity) {
            return;
        }
        if (null == targetAct) {
            return;
        }
        if (null == intent) {
            intent = new Intent();
            intent.setClass(mActivity, targetAct);
        } else {
            intent.setClass(mActivity, targetAct);
        }

        startActivity(intent);
        // Applies the slide-in animation for the new screen right after the start.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    /**
     * Same as the two-argument form with a fresh intent.
     */
    public final void toActivity(Class<?> targetAct) {
        if (null == this.mActivity) {
            return;
        }
        if (null == targetAct) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mActivity, targetAct);
        startActivity(intent);
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }


    /**
     * A requestCode of 0 starts without expecting a result; any other value goes through
     * startActivityForResult and is delivered back to this fragment.
     */
    public void toActivity(Class<?> targetAct, Intent intent, int requestCode) {
        if (null == this.mActivity) {
            return;
        }
        if (null == targetAct) {
            return;
        }
        if (null == intent) {
            intent = new Intent();
            intent.setClass(mActivity, targetAct);
        } else {
            intent.setClass(mActivity, targetAct);
        }
        if (requestCode == 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }


    /**
     * 拨打咨询电话
     */
    public void confirmCallMobile(final String phone) {
        // Null or empty numbers show nothing; the dialog is built on the host activity, so the
        // fragment must be attached.
        if (!TextUtils.isEmpty(phone)) {
            MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mActivity)
                    .theme(Theme.LIGHT)
                    .title("提示")
                    .content("确认拨打:" + phone)
                    .positiveText("确认")
                    .positiveColorRes(R.color.colorPrimary)
                    .negativeText("取消")
                    .negativeColorRes(R.color.colorTextSecondary)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // ACTION_CALL places the call directly rather than opening the dialer,
                            // so the CALL_PHONE permission must be granted or startActivity throws
                            // SecurityException.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(CommonHelper.newBuilderSingle("tel:").append(phone).toString()));
                            startActivity(intent);
                        }
                    })
                    .build();
            // Both flags are off so the dialog closes only through its buttons.
            mMaterialDialog.setCancelable(false);
            mMaterialDialog.setCanceledOnTouchOutside(false);
            mMaterialDialog.show();
        }
    }


    /**
     * 是否启用沉浸式状态栏
     */
    public boolean immersionBarEnabled() {
        // Default for subclasses to override.
        return true;
    }

    /**
     * 是否可以修改状态栏字体颜色
     */
    public boolean isBarDarkFont() {
        return false;
    }

    /**
     * 初始化沉浸式状态栏
     */
    public void initImmersionBar() {

    }

    public @ColorRes
    int getStatusBarColorRs() {
        // Default status-bar colour resource, for subclasses to override.
        return R.color.colorPrimary;
    }

    public @DrawableRes
    int getToolbarRs() {
        // Default toolbar background, applied by initBaseImmersionBar.
        return R.drawable.shape_main_bg;
    }

    /**
     * Runs once for each newly created view, from onCreateView.
     */
    public void initBaseImmersionBar() {
        setImmersionToolbarBg(getToolbarRs());
    }

    /**
     * Casts the host to CommonBaseActivity, so any other host activity throws ClassCastException;
     * it does nothing while detached.
     */
    public void statusBarDarkFont(boolean dark) {
        if (this.mActivity == null) return;
        ((CommonBaseActivity) this.mActivity)
                .getImmersionBar().statusBarDarkFont(dark, 0.2f).init();
    }


}
