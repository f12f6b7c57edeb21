package com.rk.android.dongchangfu.ui.base;

import android.app.AlertDialog;

public class GovBrowserCordovaActivity_1$ErrorDialogTask implements Runnable {
    public final GovBrowserCordovaActivity_1 owner;
    public final GovBrowserCordovaActivity_1 activity;
    public final String message;
    public final String button;
    public final String title;
    public final boolean finishOnDismiss;

    public GovBrowserCordovaActivity_1$ErrorDialogTask(GovBrowserCordovaActivity_1 owner1, GovBrowserCordovaActivity_1 activity, String message, String title, String button, boolean finish) {
        this.owner = owner1;
        this.activity = activity;
        this.message = message;
        this.title = title;
        this.button = button;
        this.finishOnDismiss = finish;
    }

    @Override
    public void run() {
        try {
            AlertDialog.Builder dlg = new AlertDialog.Builder(this.activity);
            dlg.setMessage(this.message);
            dlg.setTitle(this.title);
            dlg.setCancelable(false);
            dlg.setPositiveButton(this.button, new GovBrowserCordovaActivity_1$ErrorDialogTask$DismissClickListener(this));
            dlg.create();
            dlg.show();
        } catch (Exception e) {
            this.owner.finish();
        }

    }
}
