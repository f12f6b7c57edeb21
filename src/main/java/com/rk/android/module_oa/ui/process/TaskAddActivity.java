/*
 * Collects a title for a new process and forwards it to the browser screen. initData reads the
 * task entity from the launching intent's "entity" extra and closes the screen if it is missing. A
 * text watcher keeps a live "n/100" counter and trims input back to 100 characters. doNext writes
 * the trimmed title onto that same entity, passes it to GovBrowserActivity and closes this screen,
 * so it relies on initData having stored the entity.
 */
package com.rk.android.module_oa.ui.process;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_oa.R;
import com.rk.android.module_oa.base.OABusBaseActivity;
import com.rk.android.module_oa.entity.OATaskEntity;
import com.rk.android.module_oa.ui.GovBrowserActivity;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 发起流程
 */
public class TaskAddActivity extends OABusBaseActivity {

    @BindView(R.id.etTitle)
    public EditText etTitle;
    @BindView(R.id.tvInputLimit)
    public TextView tvInputLimit;

    /**
     * Entity received from the launching intent; doNext sets its title before passing it on, so
     * the browser screen gets the entered title.
     */
    public OATaskEntity.TaskListBean taskBean;

    @OnClick(R.id.btnNext)
    public void doNext() {
        // The trimmed text is checked, so input made only of spaces counts as empty and only shows
        // the toast.
        String title = CommonHelper.trimmedEditText(etTitle);
        if (!TextUtils.isEmpty(title)) {
            taskBean.setTaskTitle(title);
            Intent intent = new Intent();
            intent.putExtra("browser_title", "发起流程");
            intent.putExtra("entity", taskBean);
            intent.putExtra("token_type", "mobileweb");
            AppUtils2.startActivityWithIntent(this, GovBrowserActivity.class, intent);
            // Closing after starting the browser means going back from the browser skips this
            // form.
            doFinish();
        } else {
            ToastUtils2.showShortToast("请输入标题");
        }
    }

    @Override
    public int setLayout() {
        return R.layout.module_oa_activity_task_add;
    }

    @Override
    public void initData() {
        taskBean = (OATaskEntity.TaskListBean) getIntent().getSerializableExtra("entity");
        // A null entity means the caller gave nothing to create, so the screen toasts and finishes
        // instead of showing the form.
        if (taskBean != null) {
            //设置标题
            setTitle(taskBean.getType() + "创建流程");
            //输入字数
            tvInputLimit.setText("0/100");
        } else {
            ToastUtils2.showShortToast("参数有误");
            doFinish();
        }
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {
        etTitle.addTextChangedListener(new TextWatcher() {
            public CharSequence temp;
            public int selectionStart;
            public int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, including leading or trailing spaces that
                // doNext later trims.
                tvInputLimit.setText(s.length() + "/100");
                selectionStart = etTitle.getSelectionStart();
                selectionEnd = etTitle.getSelectionEnd();
                // When text passes 100 characters, the character just before the cursor up to the
                // selection end is removed. For example, typing a 101st character at the end
                // leaves the cursor at 101, so index 100 to 101 is deleted. setText then reruns
                // this watcher with length 100, which updates the counter to "100/100". The cursor
                // is then moved to the end.
                if (temp.length() > 100) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etTitle.setText(s);
                    etTitle.setSelection(s.length());
                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent msg) {

    }
}
