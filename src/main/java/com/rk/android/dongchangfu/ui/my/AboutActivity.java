/*
 * Runs the About screen: it shows the app's version label, opens a share popup from the QR image,
 * starts an update check, and opens the version screen. It also counts rapid taps on the name to
 * open the start-log screen. The activity is the single click listener both for its bound views
 * and for the rows of the share popup, so one switch in onClick handles both. The popupWindow
 * field is shared by onClick, dismissPopup and onDestroy. The window is dimmed to half alpha when
 * the popup opens, and dismissPopup sets it back to full.
 */
package com.rk.android.dongchangfu.ui.my;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.umeng.socialize.bean.SHARE_MEDIA;

import my.VersionCheckCallback;

import app.nav.AppUtils2;

/**
 * 描述：关于
 */

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ivEqcode)
    public ImageView ivEqcode;
    @BindView(R.id.rlOperate)
    public RelativeLayout rlOperate;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;
    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;
    @BindView(R.id.tvVersionName)
    public TextView tvVersionName;
    @BindView(R.id.llVersion)
    public LinearLayout llVersion;
    @BindView(R.id.llCheckUpdate)
    public LinearLayout llCheckUpdate;
    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;
    @BindView(R.id.tvName)
    public TextView tvName;
    /**
     * Null until the QR image is first tapped; each new popup replaces this reference, and it is
     * not cleared on dismiss.
     */
    public PopupWindow popupWindow;
    /**
     * Time of the previous tap on tvName; 0 means no tap yet, which keeps the first tap from
     * counting as a pause.
     */
    public long lastClickTime;
    /**
     * Number of taps on tvName in the current rapid run; it resets after a gap longer than one
     * second.
     */
    public int clickCount;

    @Override
    public int setLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initData() {
        setTitle(getString(R.string.str_about));
        tvVersionName.setText(AppUtils2.getAppVersionLabel(this));
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {
        // The popup rows get this listener only when the popup is built, so only the
        // always-present views are wired here.
        ivEqcode.setOnClickListener(this);
        llVersion.setOnClickListener(this);
        llCheckUpdate.setOnClickListener(this);
        tvName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup rows and the activity's own views all register this listener, so one switch
        // serves both; every share row closes the popup after handing off.
        switch (v.getId()) {
            case R.id.wxRL:
                shareUrl(getString(R.string.app_name), getString(R.string.str_share), SHARE_MEDIA.WEIXIN);
                dismissPopup();
                break;
            case R.id.wxpRL:
                shareUrl(getString(R.string.app_name), getString(R.string.str_share), SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissPopup();
                break;
            case R.id.qqRL:
                shareUrl(getString(R.string.app_name), getString(R.string.str_share), SHARE_MEDIA.QQ);
                dismissPopup();
                break;
            case R.id.qqkRL:
                shareUrl(getString(R.string.app_name), getString(R.string.str_share), SHARE_MEDIA.QZONE);
                dismissPopup();
                break;
            case R.id.moreRL:
                // This fallback hands the share text to the system chooser as plain text, without
                // a target platform.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.str_share));
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "分享到"));
                dismissPopup();
                break;
            case R.id.cancelBtn:
                dismissPopup();
                break;
            case R.id.ivEqcode:
                // While the popup is showing, a tap does nothing; otherwise a new popup is
                // inflated and wired each time.
                if (popupWindow != null && popupWindow.isShowing()) {

                } else {
                    View contentView = getLayoutInflater().inflate(R.layout.pop_share, null);
                    RelativeLayout wxRL = (RelativeLayout) contentView.findViewById(R.id.wxRL);
                    RelativeLayout wxpRL = (RelativeLayout) contentView.findViewById(R.id.wxpRL);
                    RelativeLayout qqRL = (RelativeLayout) contentView.findViewById(R.id.qqRL);
                    RelativeLayout qqkRL = (RelativeLayout) contentView.findViewById(R.id.qqkRL);
                    RelativeLayout moreRL = (RelativeLayout) contentView.findViewById(R.id.moreRL);
                    Button cancelBtn = (Button) contentView.findViewById(R.id.cancelBtn);
                    wxRL.setOnClickListener(this);
                    wxpRL.setOnClickListener(this);
                    qqRL.setOnClickListener(this);
                    qqkRL.setOnClickListener(this);
                    moreRL.setOnClickListener(this);
                    cancelBtn.setOnClickListener(this);
                    // The dimming is undone only by dismissPopup, so every way of closing the
                    // popup has to go through it.
                    setBackgroundAlpha(0.5f);
                    popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    CommonHelper.setTransparentBackground(popupWindow);
                    // With focus and outside touches both off, a touch outside does not close the
                    // popup; it closes through its own rows or the cancel button.
                    popupWindow.setFocusable(false);
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setContentView(contentView);
                    popupWindow.showAtLocation(ivEqcode, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.llCheckUpdate://检查更新
                // Sends the package name and the numeric version code, as a string, to the update
                // endpoint; VersionCheckCallback handles the reply.
                RetrofitUtil_String retrofitUtil_string = new RetrofitUtil_String(this, false);
                retrofitUtil_string.sendRequest(RequestUtil.getInstance().retrofitWeather().create(RequestService.class)
                        .checkUpdate(AppUtils.getAppPackageName(), AppUtils.getAppVersionCode() + ""), new VersionCheckCallback(this));
                break;
            case R.id.llVersion://版本信息
                toActivity(VersionActivity.class);
                break;
            case R.id.tvName:
                // The first tap (lastClickTime 0) counts as 1, and later taps within one second
                // add 1 each, so the 9th quick tap makes clickCount 9 and opens the log. A pause
                // longer than one second makes that tap count as 0, so 9 more quick taps are
                // needed after it.
                if (System.currentTimeMillis() - lastClickTime > 1000 && lastClickTime != 0) {
                    clickCount = 0;
                } else {
                    clickCount++;
                }
                lastClickTime = System.currentTimeMillis();
                if (clickCount > 8) {
                    toActivity(AppStartLogActivity.class);
                    // Resets the count so that getting back to the log takes a full new run of
                    // taps.
                    clickCount = 0;
                }
                break;
        }
    }

    /**
     * Restores full window alpha only when a popup exists, so the dimming from the share popup is
     * always undone.
     */
    public final void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            setBackgroundAlpha(1f);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any popup before the activity is destroyed, so its window is not left attached
        // to a finished activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
