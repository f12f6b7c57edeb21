/*
 * Abstract activity base that business screens extend: it overrides CommonBaseActivity's
 * setBaseLayout and initBase* hooks and forwards them to the subclass's setLayout, initUI,
 * initData and initListener. After initUI it binds the application's database session and, when
 * the stored get_notice flag is true, fetches the latest notice. baseMainMessageEvent maps known
 * event codes to an update dialog, browser screens, device-token upload or the password screen,
 * and passes every other code to onMessageEvent. Static helpers manage one floating window and one
 * update dialog shared by all activities. Instance helpers wrap social sharing and window dimming.
 */
package com.rk.android.dongchangfu.ui.base;

import app.json.CommonHelper;

import app.callback.StringResultCallback;

import app.nav.UserSession;

import app.request.AckRequest;
import app.request.ActionCallback;

import app.util2.AppHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.push.TokenResult;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.dongchangfu.entity.Notice;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.dialog.NoticeDialog;
import com.rk.android.dongchangfu.ui.my.ModifyPwdActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.base.CommonBaseActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.NewVersion;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.service.DownloadNewVersionService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import token.TokenRequest;

import push.TokenCallback;

import share.ShareImage;

import java.util.List;

/**
 * UI基类
 */
public abstract class BaseBusActivity extends CommonBaseActivity {
    /**
     * Paging state for subclasses' list requests, starting at page 1 with 10 items per page; no
     * method in this class reads or changes these fields.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Stays 0 until a subclass assigns it.
     */
    public long totalPage;

    public static final String TAG = "BaseActivity";
    /**
     * Static, so a single update dialog is shared by every activity; showNewVersionTip checks it
     * so a second version event does not stack another prompt over one that is showing.
     */
    public static MaterialDialog dialog;
    /**
     * 悬浮窗权限申请结果
     */
    public static PermissionListener mPermissionListener = new PermissionListener() {
        // Only logs the result of the floating-window permission request; createFloatWindow
        // attaches this listener.
        @Override
        public void onSuccess() {
            Log.d(TAG, "onSuccess");
        }

        @Override
        public void onFail() {
            Log.d(TAG, "onFail");
        }
    };


    /**
     * 悬浮窗状态回调
     */
    public static ViewStateListener mViewStateListener = new ViewStateListener() {
        // Every state callback only logs, so moving, showing or hiding the floating window has no
        // other effect here.
        @Override
        public void onPositionUpdate(int x, int y) {
            Log.d(TAG, "onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onShow() {
            Log.d(TAG, "onShow");
        }

        @Override
        public void onHide() {
            Log.d(TAG, "onHide");
        }

        @Override
        public void onDismiss() {
            Log.d(TAG, "onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            Log.d(TAG, "onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            Log.d(TAG, "onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            Log.d(TAG, "onBackToDesktop");
        }
    };

    /**
     * Any exception thrown by destroy is swallowed, so callers need no guard before calling this.
     */
    public static void cancelFloatWindow() {
        Log.e("ww", "悬浮窗销毁了");
        try {
            FloatWindow.destroy();

        } catch (Exception e) {

        }

    }

    /**
     * Built on the application instance rather than an activity, so it is not tied to one screen;
     * width, height and position are each 0.01 of the screen dimension chosen by the first
     * argument. setDesktopShow(true) lets it show on the desktop, and any exception from build is
     * swallowed, leaving no window and no error.
     */
    public static void createFloatWindow() {
        Log.e("ww", "悬浮窗显示了");

        try {
            FloatWindow
                    .with(BaseApplication.getInstance())
                    .setView(R.layout.float_window_small)
                    .setWidth(0, 0.01f)
                    .setHeight(0, 0.01f)
                    .setX(0, 0.01f)
                    .setY(1, 0.01f)
                    .setMoveType(1, 0, 0)// 开启移动效果
                    .setMoveStyle(500, new BounceInterpolator())// 设置移动效果动画
                    .setViewStateListener(mViewStateListener)// 监听悬浮控件状态改变
                    .setPermissionListener(mPermissionListener)// 监听权限申请结果
                    .setDesktopShow(true)
                    .build();

        } catch (Exception e) {
        }
    }


    /**
     * Application-wide database session, assigned in initDB; initBaseUI runs initDB only after
     * initUI, so the field is still unset while a subclass's initUI runs.
     */
    public DaoSession daoSession;


    private void initDB() {
        daoSession = RKApplication.instance2.getDaoSession();
    }


    /**
     * Hands the subclass's setLayout id to the library base.
     */
    @Override
    public int setBaseLayout() {
        return setLayout();
    }


    /**
     * 集成APP推送
     */
    public void pushConnect() {
        // Push registration happens only for a user whose login info is complete.
        if (!AppHelper.isLoginInfoComplete()) {
            return;
        }
        // A nonzero connect result stops here with no token request; on zero a TokenRequest tagged
        // 1 is executed with a callback that receives the return code.
        HMSAgent.connect(this, rst -> {
            if (rst != 0) {


                return;
            }
            TokenCallback callback = new TokenCallback() {
                @Override
                public void onResult(int rtnCode, TokenResult tokenResult) {
                    String msg = rtnCode + "";
                }
            };
            TokenRequest request = new TokenRequest();
            request.callback = callback;
            request.tag = 1;
            request.execute();

        });
    }

    /**
     * Sends only the title and text to the chosen platform, using this activity as the share
     * context.
     */
    public void share(String title, String text, SHARE_MEDIA share_media) {

        new ShareAction(this)
                .setPlatform(share_media)
                .withTitle(title)
                .withText(text)
                .share();
    }

    /**
     * Attaches the launcher icon as the image and a fixed download page as the link target.
     */
    public void shareUrl(String title, String text, SHARE_MEDIA share_media) {
        ShareImage shareImage = new ShareImage(this, R.drawable.ic_launcher);


            new ShareAction(this)
                    .setPlatform(share_media)
                    .withTitle(title)
                    .withText(text)
                    .withMedia(shareImage)
                     .withTargetUrl("http://www.app-download.example/app/download_dcf.html")
                    .share();


    }

    /**
     * Same as the three-argument shareUrl except that the link target is the caller's url.
     */
    public void shareUrl(String title, String text, String url, SHARE_MEDIA share_media) {
        ShareImage shareImage = new ShareImage(this, R.drawable.ic_launcher);


        new ShareAction(this)
                .setPlatform(share_media)
                .withTitle(title)
                .withText(text)
                .withMedia(shareImage)
                .withTargetUrl(url)
                .share();


    }

    /**
     * Sets the alpha of this activity's whole window, where 1 is opaque and 0 fully transparent;
     * for example, 0.5 draws the window at half opacity until it is set back to 1.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Null data does nothing. Both branches build a non-cancelable dialog whose positive button
     * starts DownloadNewVersionService with the download url as the download_url extra. A forced
     * update offers only that button, while an optional update also offers a cancel button.
     */
    public static void showNewVersionTip(Activity activity, NewVersion data) {
        if (data == null) {
            return;
        }
        //强制更新
        if (data.isForceUpdate()) {
            // A prompt that arrives while the shared dialog is showing is dropped, even if it
            // describes a different version.
            if (dialog != null && dialog.isShowing()) return;
            dialog = new MaterialDialog.Builder(activity)
                    .theme(Theme.LIGHT)
                    .title("检测到有新版本，请及时更新")
                    .content(data.getDescription())
                    .positiveText("立即更新")
                    .onPositive((dialog, which) -> {
                        Intent service = new Intent(activity, DownloadNewVersionService.class);
                        service.putExtra("download_url", data.getDownloadUrl());
                        activity.startService(service);
                    })
                    .build();
            // With back and outside taps both disabled, the update button is the only control on a
            // forced prompt.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            if (dialog != null && dialog.isShowing()) return;
            dialog = new MaterialDialog.Builder(activity)
                    .theme(Theme.LIGHT)
                    .title("检测到有新版本，请及时更新")
                    .content(data.getDescription())
                    .negativeColorRes(R.color.colorTextSecondary)
                    .negativeText("取消")
                    .onNegative((dialog, which) -> dialog.cancel())
                    .positiveText("立即更新")
                    .onPositive((dialog, which) -> {
                        Intent service = new Intent(activity, DownloadNewVersionService.class);
                        service.putExtra("download_url", data.getDownloadUrl());
                        activity.startService(service);
                    })
                    .build();
            // Also non-cancelable, so only its two buttons close this prompt.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }

    }


    /**
     * 初始化UI
     */
    public abstract void initUI();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听器
     */
    public abstract void initListener();

    /**
     * Layout resource id the subclass supplies; the library base receives it through
     * setBaseLayout.
     */
    public abstract int setLayout();

    /**
     * 初始化监听器
     */
    @Override
    public void initBaseListener() {
        initListener();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initBaseData() {
        initData();
    }

    /**
     * 初始化UI
     */
    @Override
    public void initBaseUI() {
        // initUI runs before initDB, and the notice check runs last.
        initUI();
        initDB();
        // Without a stored value getBoolean returns false, so notices are fetched only after
        // something stores true under get_notice.
        if (SPUtils.getInstance().getBoolean("get_notice")) {
            getNotice();
        }

    }

    /**
     * Fetches the notice list with the arguments "1" and "3" and looks only at its first entry.
     * The notice_id preference decides the outcome: an empty stored id is filled silently, the
     * same id returns, and a new id is saved and may be shown as a NoticeDialog.
     */
    public void getNotice() {
        RetrofitUtil_String retrofitOOXX = new RetrofitUtil_String(BaseBusActivity.this, false);
        retrofitOOXX.sendRequest(CommonHelper.createService(RequestService.class).noticeList("1", "3"), new StringResultCallback() {
            @Override
            public void success(String json) {
                // The TypeToken keeps the generic type so the result list is parsed as Notice
                // objects rather than raw maps.
                DataResult_<List<Notice>> dataResult = CommonHelper.fromJsonType(json, new TypeToken<DataResult_<List<Notice>>>() {
                }.getType());
                // A null parse, a msg other than "success", or a missing or empty list ends here
                // silently.
                if (dataResult != null && "success".equals(dataResult.getMsg()) && dataResult.getResult() != null && dataResult.getResult().size() > 0) {
                    Notice newData = dataResult.getResult().get(0);
                    // First run: the newest id is recorded without being shown, so only a later,
                    // different notice pops up. For example, with nothing stored and newest id A,
                    // A is saved and nothing is shown; when the newest id later becomes B, B is
                    // saved and shown.
                    if (TextUtils.isEmpty(SPUtils.getInstance().getString("notice_id"))) {
                        SPUtils.getInstance().put("notice_id", newData.getId());
                    } else {
                        // The same newest id as last time means this notice was already handled.
                        if (SPUtils.getInstance().getString("notice_id").equals(newData.getId())) {
                            return;
                        }
                        // The id is saved before the dialog is attempted, so a notice that cannot
                        // be shown now (no top activity, or a dialog already visible) is not
                        // offered again.
                        SPUtils.getInstance().put("notice_id", newData.getId());

                        Activity topActivity = ActivityUtils.getTopActivity();
                        FragmentManager manager = getSupportFragmentManager();

                        if (topActivity != null && manager != null) {
                            // AppHelper.noticeDialog is a static slot shared across activities, so
                            // a new notice is not stacked on one that is still visible.
                            if (AppHelper.noticeDialog == null || !AppHelper.noticeDialog.isVisible()) {
                                String title = newData.getTitle();
                                String content = newData.getContentWithoutLabel();
                                NoticeDialog dialogFragment = new NoticeDialog();
                                Bundle b = new Bundle();
                                b.putString("title", title);
                                b.putString("content", content);
                                dialogFragment.setArguments(b);
                                AppHelper.noticeDialog = dialogFragment;
                                AppHelper.noticeDialog.showDialog(manager, "dialog");
                            }
                        }


                    }

                }
            }

            @Override
            public void failed(String message) {
                if (TextUtils.isEmpty(message)) return;
            }
        });
    }


    /**
     * 主线程消息
     *
     * @param event
     */
    @Override
    public void baseMainMessageEvent(MessageEvent event) {
        // Each code that has a case here is consumed and never reaches onMessageEvent, and 100004
        // is consumed with no action. The casts require String payloads; any other type throws
        // ClassCastException.
        if (event == null) return;
        switch (event.getMsgWhat()) {
            case 10001://App新版本提示
                // The prompt goes to whatever activity is on top, not necessarily this one.
                Activity activity = ActivityUtils.getTopActivity();
                showNewVersionTip(activity, (NewVersion) event.getMsgObj());
                break;
            case 100017:
                // msgObj carries the url and msgObjOther the title.
                toBrowserActivity((String) event.getMsgObj(), (String) event.getMsgObjOther());

                break;
            case 100018:

                Log.e("ww", "浏览器");

                // The third payload becomes the secondary url extra.
                toCordovaBrowserActivity((String) event.getMsgObj(), (String) event.getMsgObjOther(), (String) event.getMsgObjThird());

                break;
            case 100024:

                Log.e("ww", "浏览器_1");

                toCordovaBrowserActivity_1((String) event.getMsgObj(), (String) event.getMsgObjOther());

                break;
            case 100026:

                // The third payload becomes the right-hand title text.
                toBrowserActivity((String) event.getMsgObj(), (String) event.getMsgObjOther(), (String) event.getMsgObjThird());

                break;
            case 100027:

                toBrowsernNoTitleActivity((String) event.getMsgObj(), (String) event.getMsgObjOther());

                break;
            case 100021:
                //上传设备token
                sendDeviceToken(event.getMsgObj().toString());
                break;
            case 100282:

                toBrowserLandActivity((String) event.getMsgObj(), (String) event.getMsgObjOther());

                break;
            case 100321:
                // Opens the password-change screen with no extras.
                toActivity(ModifyPwdActivity.class);
                break;
            case 100004:
                break;
            default:
                onMessageEvent(event);

                break;

        }


    }

    /**
     * The extra keys browser_title, browser_url and browser_url_other are read by the target
     * screen. CLEAR_TOP together with SINGLE_TOP reuses an instance already in the task, clearing
     * the activities above it and delivering the new intent to it instead of creating a second
     * copy.
     */
    public void toCordovaBrowserActivity(String url, String title, String otherUrl) {
        Intent intent = new Intent();
        intent.putExtra("browser_title", title);
        intent.putExtra("browser_url", url);
        intent.putExtra("browser_url_other", otherUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        toActivity(GovBrowserCordovaActivity.class, intent);
    }

    /**
     * Same flags as toCordovaBrowserActivity but with only the title and url extras, and a
     * different target screen.
     */
    public void toCordovaBrowserActivity_1(String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("browser_title", title);
        intent.putExtra("browser_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        toActivity(GovBrowserCordovaActivity_1.class, intent);
    }


    /**
     * Receives the codes baseMainMessageEvent has no case for; it is empty here, so those events
     * are dropped unless a subclass overrides it.
     */
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * Title and url extras with the reuse flags, opening BrowserActivity.
     */
    public void toBrowserActivity(String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("browser_title", title);
        intent.putExtra("browser_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        toActivity(BrowserActivity.class, intent);
    }

    /**
     * Same extras and flags, opening the landscape browser screen.
     */
    public void toBrowserLandActivity(String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("browser_title", title);
        intent.putExtra("browser_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        toActivity(BrowserLandActivity.class, intent);
    }

    /**
     * Same extras and flags, opening the browser screen without a title bar.
     */
    public void toBrowsernNoTitleActivity(String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("browser_title", title);
        intent.putExtra("browser_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        toActivity(NoTitleBrowserActivity.class, intent);
    }

    /**
     * 发送用户设备token
     */
    private void sendDeviceToken(String token) {
        // Returns without any request unless login info is complete.
        if (!AppHelper.isLoginInfoComplete()) return;

        // The request sends the user id and session token from UserSession together with the key
        // field of this callback, which is built from the user id and the pushed token. Exceptions
        // while building or sending are caught and printed, so the caller sees no error.
        ActionCallback actionCallback = new ActionCallback(this, false, UserSession.getUser().getId(), token);
        try {
            AckRequest request = new AckRequest(actionCallback, actionCallback.activity, actionCallback.showProgress);
            request.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).sendDeviceToken(UserSession.getUserId(), UserSession.getToken(), actionCallback.key), actionCallback);
        } catch (Exception e) {
            e.printStackTrace();
            String json = e.getMessage();
        }


    }

    /**
     * Like the two-argument overload, plus title_right_text under intent_browser_right_txt.
     */
    public void toBrowserActivity(String url, String title, String title_right_text) {
        Intent intent = new Intent();
        intent.putExtra("browser_title", title);
        intent.putExtra("browser_url", url);
        intent.putExtra("intent_browser_right_txt", title_right_text);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        toActivity(BrowserActivity.class, intent);
    }


    /**
     * A null or empty msg returns with no dialog and no finish. Confirming calls doFinish, while
     * cancel, back or an outside tap only closes the dialog.
     */
    public void showFinishTip(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        MaterialDialog d = CommonHelper.buildContentDialog(new MaterialDialog.Builder(this), Theme.LIGHT, "提示", msg, R.color.colorTextSecondary)
                .positiveColorRes(R.color.colorTextPrimary)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive((dialog, which) -> doFinish())
                .build();
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);
        d.show();
    }

    /**
     * Finishes at once without asking.
     */
    public void showFinishTip() {
        doFinish();
    }
}
