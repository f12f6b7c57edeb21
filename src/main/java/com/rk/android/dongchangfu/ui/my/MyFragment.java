/*
 * Shows the current user's name and avatar above a settings list whose entries depend on login
 * state, and routes taps on the header, the list and a share popup to other screens, share actions
 * or logout. loadSettingList builds the list and header on first visibility and again on some
 * message events, replacing the adapter each time. onItemClick turns an entry's label into an
 * index and acts on that, so the label strings are what ties the list to its actions. The share
 * popup lives in a field so that dismissPopup can close it and undo the window dimming applied
 * when it opened.
 */
package com.rk.android.dongchangfu.ui.my;

import app.json.CommonHelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.eldero.android.weexlib.intent.WXPageActivity;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.SettingEntity;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForListView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.enterprise.EntDictSyncer;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

import adapter.SettingAdapter;

import my.MyFragmentDismissListener;

import app.image.ImageLoader2;

import app.verify.ServerConfig;

import app.nav.UserSession;

import app.util4.ToastUtils2;

public class MyFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.userNameTV)
    public TextView userNameTV;
    @BindView(R.id.ivModify)
    public ImageView ivModify;
    @BindView(R.id.listView)
    public ScrollViewForListView itemPLV;
    @BindView(R.id.tvLoginOut)
    public TextView tvLoginOut;

    /**
     * Replaced on every loadSettingList call; onItemClick reads entries from it, so it has to be
     * set by a load before the list is tapped.
     */
    public SettingAdapter adapter;
    /**
     * Created anew each time the share entry opens it and never cleared, so being non-null does
     * not mean it is showing.
     */
    public PopupWindow popupWindow;
    /**
     * Captured once from the layout's initial image so it can be put back when the user logs out
     * or has no avatar path.
     */
    private Drawable defaultAvatar;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void initView(View rootView) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ivAvatar.setOnClickListener(this);
        userNameTV.setOnClickListener(this);
        ivModify.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);
        itemPLV.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 dims everything behind the popup,
        // and 1 restores it.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Does nothing if no popup was ever created; otherwise dismisses it and resets the window
     * alpha, even if it was already closed.
     */
    public final void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            setBackgroundAlpha(1f);
        }
    }

    /**
     * 加载设置列表
     */
    public final void loadSettingList() {
        try {
            // Taken only on the first call, before any user avatar has been loaded, so it holds
            // the layout's own default image.
            if (defaultAvatar == null) defaultAvatar = ivAvatar.getDrawable();
            List<SettingEntity> mDatas = new ArrayList<>();
            // The share entry always comes first and the about entry is always appended last,
            // whatever the login state.
            mDatas.add(new SettingEntity(R.drawable.ico_setting_share, "好友分享"));

            if (AppHelper.isLoginInfoComplete()) {
                User user = UserSession.getUser();
                // Returning here skips the adapter setup, so the previously built list, or none,
                // stays on screen.
                if (user == null) return;
                userNameTV.setText(user.getUserName());
                ivModify.setVisibility(View.VISIBLE);
                // An empty avatar path falls back to the default image so a previous user's avatar
                // does not remain visible.
                if (!TextUtils.isEmpty(user.getTxPath()))
                    ImageLoader2.loadImage(mActivity, ivAvatar, user.getTxPath());
                else
                    ivAvatar.setImageDrawable(defaultAvatar);
                // Only a local login gets the password, feedback and switch-user entries plus the
                // logout button. For example, a local login yields five entries: share, change
                // password, feedback, switch user, about. Any other login yields just share and
                // about.
                if (UserSession.isLocalLogin()) {
                    mDatas.add(new SettingEntity(R.drawable.ico_setting_edit_pwd, "修改密码"));
                    mDatas.add(new SettingEntity(R.drawable.ico_setting_feedback, "意见反馈"));
                    mDatas.add(new SettingEntity(R.drawable.ico_setting_change_user, "切换用户"));
                    tvLoginOut.setVisibility(View.VISIBLE);
                } else {
                    tvLoginOut.setVisibility(View.GONE);
                }
            } else {
                // Logged-out state: prompt text, default avatar, and both the edit icon and the
                // logout button hidden.
                userNameTV.setText("登录账号");
                ivAvatar.setImageDrawable(defaultAvatar);
                ivModify.setVisibility(View.GONE);
                tvLoginOut.setVisibility(View.GONE);
            }
            mDatas.add(new SettingEntity(R.drawable.ico_setting_about, "关于我们"));
            adapter = new SettingAdapter(mActivity, mDatas);
            itemPLV.setAdapter(adapter);
        } catch (Exception e) {
            // Any failure is only printed, leaving the list as it was before this call.
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SettingEntity mSetting = adapter.getItem(position);
        if (mSetting != null) {
            String switchStr = mSetting.getName();
            // A label that matches none of the cases leaves i at -1, so the second switch does
            // nothing.
            int i = -1;
            switch (switchStr) {
                case "好友分享":
                    i = 0;
                    break;
                case "修改密码":
                    i = 1;
                    break;
                case "数据同步":
                    i = 2;
                    break;
                case "意见反馈":
                    i = 3;
                    break;
                case "关于我们":
                    i = 4;
                    break;
                case "切换用户":
                    i = 5;
                    break;
            }
            switch (i) {
                case 0:
                    // Tapping share while the popup is already open is ignored, so a second popup
                    // is never stacked on top.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        return;
                    }

                    View popupView = getLayoutInflater().inflate(R.layout.pop_share, null);
                    RelativeLayout wxRL = popupView.findViewById(R.id.wxRL);
                    RelativeLayout wxpRL = popupView.findViewById(R.id.wxpRL);
                    RelativeLayout qqRL = popupView.findViewById(R.id.qqRL);
                    RelativeLayout qqkRL = popupView.findViewById(R.id.qqkRL);
                    RelativeLayout moreRL = popupView.findViewById(R.id.moreRL);
                    Button button = popupView.findViewById(R.id.cancelBtn);
                    //添加按钮监听
                    wxRL.setOnClickListener(this);
                    wxpRL.setOnClickListener(this);
                    qqRL.setOnClickListener(this);
                    qqkRL.setOnClickListener(this);
                    moreRL.setOnClickListener(this);
                    button.setOnClickListener(this);
                    //设置PopupWindow屏幕透明度
                    setBackgroundAlpha(0.5f);
                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //设置 PopupWindow 背景颜色
                    CommonHelper.setTransparentBackground(popupWindow);
                    //设置PopupWindow可触
                    popupWindow.setFocusable(true);
                    //设置PopupWindow点击外部区域可关闭
                    popupWindow.setOutsideTouchable(true);
                    //设置PopupWindow的View内容
                    popupWindow.setContentView(popupView);
                    //显示窗口
                    popupWindow.showAtLocation(itemPLV, Gravity.BOTTOM, 0, 0);
                    // 设置窗口消失监听
                    popupWindow.setOnDismissListener(new MyFragmentDismissListener(this));
                    break;
                case 1:
                    // Each action closes any open popup first, which also restores the window
                    // alpha before moving to another screen.
                    dismissPopup();
                    toActivity(ModifyPwdActivity.class);
                    break;
                case 2:
                    dismissPopup();
                    // Runs the enterprise dictionary sync with the activity, a true flag and the
                    // shared daoSession.
                    EntDictSyncer syncer = new EntDictSyncer(mActivity, true, daoSession);
                    syncer.syncEntDict();
                    break;
                case 3:
                    dismissPopup();
                    toActivity(FeedbackActivity.class);
                    break;
                case 4:
                    dismissPopup();
                    toActivity(AboutActivity.class);
                    break;
                case 5:
                    dismissPopup();
                    toActivity(ChangeUserActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles both the header views registered in initListener and the popup buttons
        // registered in onItemClick.
        switch (v.getId()) {
            // Avatar and edit icon: a logged-out user goes to login, a local login opens the user
            // info screen, and any other login opens the user-center web page at
            // ServerConfig.userCenterUrl.
            case R.id.ivAvatar:
            case R.id.ivModify:
                if (!AppHelper.isLoginInfoComplete()) {
                    toActivity(LoginActivity.class);
                    return;
                }
                if (UserSession.isLocalLogin()) {
                    toActivity(UserInfoActivity.class);
                    return;
                }
                WXPageActivity.launch((RxAppCompatActivity) getActivity(), ServerConfig.userCenterUrl, "用户中心");
                break;
            // The name only acts when logged out; once logged in, tapping it does nothing.
            case R.id.userNameTV:
                if (!AppHelper.isLoginInfoComplete()) {
                    toActivity(LoginActivity.class);
                    return;
                }
                break;
            case R.id.tvLoginOut:
                // Logout runs only from the dialog's positive button; the negative button just
                // closes the dialog.
                new MaterialDialog.Builder(mActivity).theme(Theme.LIGHT)
                        .title("提示").content(getString(R.string.warn_logout))
                        .widgetColorRes(R.color.colorPrimary)
                        .negativeColorRes(R.color.colorTextSecondary)
                        .negativeText("取消").positiveText("确认")
                        .onPositive((dialog, which) -> AppHelper.logoutUser(getActivity())).show();
                break;
            case R.id.wxRL:
                // Each platform share uses the app name as the title and the str_share text, then
                // closes the popup.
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
            // "More" hands the share text to the system chooser as plain text instead of a
            // specific platform.
            case R.id.moreRL: {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.str_share));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "分享到"));
                dismissPopup();
            }
            break;
            case R.id.cancelBtn:
                dismissPopup();
                break;
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        loadSettingList();
    }

    /**
     * 接收消息事件
     *
     * @param messageEvent 消息事件
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // 100003 and 100028 rebuild the header and list, 100319 and 256 log the user out, and
        // 100275 shows a sync-success toast; other codes are ignored.
        switch (messageEvent.getMsgWhat()) {
            case 100003:
            case 100028:
                loadSettingList();
                break;
            case 100319:
            case 256:
                AppHelper.logoutUser(getActivity());
                break;
            case 100275:
                ToastUtils2.showShortToast("数据同步成功");
                break;
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
    }
}
