/*
 * Abstract fragment base that forwards CommonBaseFragment's hooks to the subclass's setLayout,
 * getView, initView, initData and initListener, and binds the shared database session right after
 * initView. Message events reach the abstract onMessageEvent only while the fragment is attached
 * to an activity. Share helpers send text or a download link, using the host activity as the
 * context.
 */
package com.rk.android.dongchangfu.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.library.base.CommonBaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import share.ShareImage;

/**
 * Fragment基类
 *
 */
public abstract class BaseBusFragment extends CommonBaseFragment {
    /**
     * Paging state for subclasses, starting at page 1 with 10 items; nothing here reads it.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * Assigned in initBaseView only after initView returns, so it is still unset inside initView.
     */
    public DaoSession daoSession;


    private void initDB() {
       daoSession = RKApplication.instance2.getDaoSession();
    }

    /**
     * 初始化控件
     *
     * @param root
     */
    public abstract void initView(View root);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听器
     */
    public abstract void initListener();

    /**
     * 初始化数据
     */
    @Override
    public void initBaseData() {
        initData();
    }

    /**
     * 获取布局
     */
    public abstract int setLayout();

    @Override
    public int setBaseLayout() {
        return setLayout();
    }

    /**
     * 初始化控件
     *
     * @param root
     */
    @Override
    public void initBaseView(View root) {
        initView(root);
        initDB();
    }
    /**
     * 初始化监听器
     */
    @Override
    public void initBaseListener() {
        initListener();
    }

    /**
     * 主线程消息
     *
     * @param event
     */
    @Override
    public void baseMainMessageEvent(MessageEvent event) {
        // A page that a tab rebuild removed while this event was being delivered (EventBus hands an
        // event to every subscriber registered when it was posted) has left its activity and has no views.
        if (event == null || getActivity() == null) return;
        // The switch has no specific cases, so every event that passes the guard goes straight to
        // onMessageEvent.
        switch (event.getMsgWhat()) {
            default:
                onMessageEvent(event);
                break;
        }


    }

    public abstract void onMessageEvent(MessageEvent event);

    public abstract View getView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return getView(inflater,container);
    }

    /**
     * Uses mActivity from the library base as the share context and sends plain text only.
     */
    public void share(String title, String text, SHARE_MEDIA share_media) {

        new ShareAction(mActivity)
                .setPlatform(share_media)
                .withTitle(title)
                .withText(text)
                .share();
    }

    /**
     * Attaches the launcher icon and the fixed download page as the link target.
     */
    public void shareUrl(String title, String text, SHARE_MEDIA share_media) {
        ShareImage shareImage = new ShareImage(mActivity, R.drawable.ic_launcher);


            new ShareAction(mActivity)
                    .setPlatform(share_media)
                    .withTitle(title)
                    .withText(text)
                    .withMedia(shareImage)
                     .withTargetUrl("http://www.app-download.example/app/download_dcf.html")
                    .share();


    }


}
