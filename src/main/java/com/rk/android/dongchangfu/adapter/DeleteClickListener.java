/*
 * Handles a tap on a contact's delete icon by showing a light confirmation dialog. "删除" hands
 * DeleteConfirmAction to ConfirmClickListener, and "取消" hands the same action to
 * CancelClickListener.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Contact;

import app.util2.CancelClickListener;
import app.util2.ConfirmClickListener;

public class DeleteClickListener implements View.OnClickListener {
    /**
     * Source of both the activity for the dialog and, through the action, for the request.
     */
    public final ContactDeptAdapter adapter;
    public final Contact contact;

    public DeleteClickListener(ContactDeptAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        // The activity is read when the tap happens, so it is whatever the adapter holds at that
        // moment.
        Activity activity = adapter.activity;
        // One action object per tap serves both dialog buttons.
        DeleteConfirmAction action = new DeleteConfirmAction(this);
        new MaterialDialog.Builder(activity)
                .backgroundColorRes(R.color.white)
                .negativeColorRes(R.color.common_title_color)
                .positiveColorRes(R.color.common_title_color)
                .theme(Theme.LIGHT)
                .contentColorRes(R.color.common_font_color)
                .content("确定删除吗？")
                .positiveText("删除").onPositive(new ConfirmClickListener(action))
                .negativeText("取消").onNegative(new CancelClickListener(action))
                .cancelable(true).canceledOnTouchOutside(true).show();
    }
}
