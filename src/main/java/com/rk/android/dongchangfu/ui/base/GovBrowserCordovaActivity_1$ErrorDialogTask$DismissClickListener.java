package com.rk.android.dongchangfu.ui.base;

import android.content.DialogInterface;

public class GovBrowserCordovaActivity_1$ErrorDialogTask$DismissClickListener implements DialogInterface.OnClickListener {

    public final GovBrowserCordovaActivity_1$ErrorDialogTask task;

    public GovBrowserCordovaActivity_1$ErrorDialogTask$DismissClickListener(GovBrowserCordovaActivity_1$ErrorDialogTask task1) {
        this.task = task1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.task.finishOnDismiss) {
            this.task.owner.finish();
        }

    }
}
