/*
 * Screen for writing a new notepad entry. Submit takes the typed text, stops with a toast when it
 * is empty, and hands it to NotePadCallback. The result comes back as a MessageEvent. On code
 * 100090 the screen confirms, posts 100096 so the list screen reloads, and closes.
 */
package com.rk.android.dongchangfu.ui.service.notepad;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.request.NotePadCallback;

import org.greenrobot.eventbus.EventBus;

import app.util4.ToastUtils2;

/**
 * 新增记事本
 */

public class AddNotepadActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.edtContent)
    public EditText edtContent;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    @Override
    public int setLayout() {
        return R.layout.activity_addnotepad;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        tvTitle.setText("新增");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.btnSubmit:
                String content = edtContent.getText().toString();
                // TextUtils.isEmpty only catches null or zero length, so text made only of spaces
                // is still submitted.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showShortToast("请输入内容");
                    return;
                }
                // The last argument is empty here, while EditorNotepadActivity passes the entry's
                // id to the same call.
                NotePadCallback notePadCallback = new NotePadCallback(this, true, content, "");
                notePadCallback.submitNotePad();
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // 100090 is the code the submit result arrives with; other event codes are ignored on this
        // screen.
        if (event.getMsgWhat() == 100090) {
            ToastUtils2.showShortToast("添加成功！");
            //当前页面关闭，刷新列表
            EventBus.getDefault().post(new MessageEvent(100096));
            doFinish();
        }
    }
}
