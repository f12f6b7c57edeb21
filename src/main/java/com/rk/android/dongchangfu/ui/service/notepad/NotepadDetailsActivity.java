/*
 * Shows one note passed in through the intent, with its creation time and text, and lets the user
 * share that text through a bottom popup. initData, initListener and initUI fill and wire the
 * screen. A single onClick handles both the screen's buttons and the popup's buttons. The popup
 * field and the window alpha are shared state. Opening the popup dims the window, and dismissPopup
 * undoes that on cancel, after a share and in onDestroy.
 */
package com.rk.android.dongchangfu.ui.service.notepad;

import app.json.CommonHelper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.NotePad;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 功    能：记事详情
 */

public class NotepadDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;
    public NotePad notePad;
    public PopupWindow popupWindow;
    @BindView(R.id.linear)
    public LinearLayout linear;

    @Override
    public void initData() {
        // The note comes as a Serializable extra under "key" and is used without a null check, so
        // any caller starting this screen has to supply it.
        notePad = (NotePad) getIntent().getSerializableExtra("key");
        tvTime.setText(notePad.getCreateTime());
        tvContent.setText(notePad.getContent());
    }

    @Override
    public void initListener() {
        //返回按钮
       rlBack.setOnClickListener(this);
       //分享按钮
        rlOperateTxt.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        tvTitle.setText("详情");
        //分享按钮使其显示
        rlOperateTxt.setVisibility(View.VISIBLE);
        tvOperate.setText("分享");
    }

    //获取布局文件
    @Override
    public int setLayout() {
        return R.layout.activity_notepad_details;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onClick(View v) {
        // this is registered both in initListener and on the popup's five controls, so every
        // button on the page and in the popup ends up in this switch.
        switch (v.getId()) {
            //返回
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperateTxt:
                // A fresh popup is inflated on every tap. The one still open is closed first, so
                // popupWindow always holds the only popup shown.
                View view = getLayoutInflater().inflate(R.layout.pop_share, null);
                RelativeLayout wxRL = (RelativeLayout) view.findViewById(R.id.wxRL);
                RelativeLayout wxpRL = (RelativeLayout) view.findViewById(R.id.wxpRL);
                RelativeLayout qqRL = (RelativeLayout) view.findViewById(R.id.qqRL);
                RelativeLayout qqkRL = (RelativeLayout) view.findViewById(R.id.qqkRL);
                Button cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
                wxRL.setOnClickListener(this);
                wxpRL.setOnClickListener(this);
                qqRL.setOnClickListener(this);
                qqkRL.setOnClickListener(this);
                cancelBtn.setOnClickListener(this);

                // dismissPopup resets alpha to 1.0, so it has to run before the dim below. In the
                // opposite order a second tap would leave the window undimmed behind the new
                // popup.
                dismissPopup();

                setBackgroundAlpha(0.5f);

                popupWindow = new PopupWindow(view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                CommonHelper.setTransparentBackground(popupWindow);

                // Because the popup takes no focus and ignores outside touches, only the cancel
                // button or a share target closes it, and each of those paths goes through
                // dismissPopup to restore the alpha.
                popupWindow.setFocusable(false);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setContentView(view);
                // linear only supplies the window token. Gravity.BOTTOM with zero offsets pins the
                // full-width popup to the bottom edge.
                popupWindow.showAtLocation(linear, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.wxRL://微信好友
                // Every share target sends the app name as the title and the note's text as the
                // body, then closes the popup.
                share(getString(R.string.app_name), notePad.getContent(), SHARE_MEDIA.WEIXIN);
                dismissPopup();
                break;
            case R.id.wxpRL://微信朋友圈
                share(getString(R.string.app_name), notePad.getContent(), SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissPopup();
                break;
            case R.id.qqRL://qq好友
                share(getString(R.string.app_name), notePad.getContent(), SHARE_MEDIA.QQ);
                dismissPopup();
                break;
            case R.id.qqkRL://qq空间
                share(getString(R.string.app_name), notePad.getContent(), SHARE_MEDIA.QZONE);
                dismissPopup();
                break;
            case R.id.cancelBtn:
                dismissPopup();
                break;
        }
    }

    public final void dismissPopup() {
        // popupWindow is never cleared, so after a dismissal a later call dismisses it again and
        // resets alpha to 1.0 again, which changes nothing. Before the first share tap the field
        // is null and nothing happens.
        if (popupWindow != null) {
            popupWindow.dismiss();
            setBackgroundAlpha(1.0f);
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the popup is closed while its host window still exists.
        dismissPopup();
        super.onDestroy();
    }

    @Override
    public void setBackgroundAlpha(float a) {
        // Setting alpha on the window's attributes fades the whole activity window. 0.5 dims it
        // behind the popup and 1.0 restores full opacity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = a;
        getWindow().setAttributes(params);
    }

    //分享实现
    @Override
    public void share(String title, String description, SHARE_MEDIA share_media) {
        // Title and text go into one builder chain, and share() hands it to the chosen SHARE_MEDIA
        // target.
        ShareAction shareAction = new ShareAction(this)
                .setPlatform(share_media)
                .withTitle(title)
                .withText(description);
        shareAction.share();
    }
}
