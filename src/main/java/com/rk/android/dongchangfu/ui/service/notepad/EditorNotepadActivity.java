/*
 * Detail screen for an existing notepad entry. It shows the entry passed in under "key", lets the
 * user edit and resubmit it with its id, and offers sharing through a bottom popup. The popup and
 * the window dimming go together: opening the popup sets the window alpha to 0.5, and
 * dismissPopup, which runs on back, on cancel, after each share choice and in onDestroy, restores
 * it to 1.0. A 100090 event closes the screen after posting 100096 so the list reloads.
 */
package com.rk.android.dongchangfu.ui.service.notepad;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.NotePad;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.request.NotePadCallback;

import org.greenrobot.eventbus.EventBus;

import app.util4.ToastUtils2;

/**
 * 编辑记事本
 */

public class EditorNotepadActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rel)
    public RelativeLayout rel;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;
    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;
    /**
     * Created on the first tap on the share button and kept afterwards; it is not bound by Butter
     * Knife.
     */
    public PopupWindow popupWindow;
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.edtContent)
    public EditText edtContent;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    /**
     * The entry as received; the share actions read its content, not the edited text.
     */
    public NotePad notePad;
    /**
     * Sent with every submit, so the same callback updates this entry instead of adding one.
     */
    public String notePadId;

    @Override
    public int setLayout() {
        return R.layout.activity_editor_notepad;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        rlOperateTxt.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        tvTitle.setText("详情");
        rlOperateTxt.setVisibility(View.VISIBLE);
        tvOperate.setText("分享");
    }

    @Override
    public void initData() {
        // Expects the NotePad that NotepadActivity puts under "key" when a list item is tapped.
        notePad = (NotePad) getIntent().getSerializableExtra("key");
        tvTime.setText(notePad.getCreateTime());
        edtContent.setText(notePad.getContent());
        notePadId = notePad.getId();
    }

    @Override
    public void onClick(View v) {
        // The popup buttons set this activity as their listener, so their ids are handled in this
        // same switch as the screen's own views.
        switch (v.getId()) {
            case R.id.rlBack:
                dismissPopup();
                doFinish();
                break;
            case R.id.wxpRL:
                // Shares the content as loaded in initData; unsaved edits in edtContent are not
                // included.
                share(getString(R.string.app_name), notePad.getContent(), SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissPopup();
                break;
            case R.id.wxRL:
                share(getString(R.string.app_name), notePad.getContent(), SHARE_MEDIA.WEIXIN);
                dismissPopup();
                break;
            case R.id.qqRL:
                share(getString(R.string.app_name), notePad.getContent(), SHARE_MEDIA.QQ);
                dismissPopup();
                break;
            case R.id.qqkRL:
                share(getString(R.string.app_name), notePad.getContent(), SHARE_MEDIA.QZONE);
                dismissPopup();
                break;
            case R.id.moreRL:
                // "More" uses the system chooser with a plain-text send intent instead of a
                // specific platform.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, notePad.getContent());
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "分享到"));
                dismissPopup();
                break;
            case R.id.cancelBtn:
                dismissPopup();
                break;
            case R.id.btnSubmit:
                String content = edtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showShortToast("请输入内容");
                    return;
                }
                // Same empty-text check as in AddNotepadActivity, but the entry id is passed so
                // this submit refers to the existing entry.
                NotePadCallback notePadCallback = new NotePadCallback(this, true, content, notePadId);
                notePadCallback.submitNotePad();
                break;
            case R.id.rlOperateTxt:
                //分享
                if (this.popupWindow != null && popupWindow.isShowing()) {
                    return;
                }

                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.pop_share, null);
                RelativeLayout wx = view.findViewById(R.id.wxRL);
                RelativeLayout wxp = view.findViewById(R.id.wxpRL);
                RelativeLayout qq = view.findViewById(R.id.qqRL);
                RelativeLayout qqk = view.findViewById(R.id.qqkRL);
                RelativeLayout more = view.findViewById(R.id.moreRL);
                Button cancel = view.findViewById(R.id.cancelBtn);
                wx.setOnClickListener(this);
                wxp.setOnClickListener(this);
                qq.setOnClickListener(this);
                qqk.setOnClickListener(this);
                more.setOnClickListener(this);
                cancel.setOnClickListener(this);
                // Dims the screen behind the popup; dismissPopup sets it back to full opacity.
                setBackgroundAlpha(0.5f);
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                CommonHelper.setTransparentBackground(popupWindow);
                // Not focusable and not outside-touchable, so tapping outside does not close it;
                // only the popup's own buttons, rlBack or onDestroy do.
                popupWindow.setFocusable(false);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setContentView(view);
                popupWindow.showAtLocation(rel, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // An update answers with the same code and triggers the same refresh event as adding an
        // entry.
        if (event.getMsgWhat() == 100090) {
            ToastUtils2.showShortToast("添加成功！");
            //当前页面关闭，刷新列表
            EventBus.getDefault().post(new MessageEvent(100096));
            doFinish();

        }
    }

    /**
     * Safe to call when the popup is already closed. The field is not cleared, so the share tap
     * checks isShowing rather than null alone.
     */
    public final void dismissPopup() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            setBackgroundAlpha(1.0f);
        }
    }

    @Override
    public void onDestroy() {
        // Closes the popup while the activity window still exists, before the base class tears the
        // activity down.
        dismissPopup();
        super.onDestroy();
    }

    @Override
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = f;
        getWindow().setAttributes(attributes);
    }
}
