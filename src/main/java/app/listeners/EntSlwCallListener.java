/*
 * Dialog button callback that places a call to the stored number from the enterprise detail screen
 * by starting an ACTION_CALL intent.
 */
package app.listeners;

import app.json.CommonHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.yyyd.EntSlwDetailBaseInfoActivity;

public class EntSlwCallListener implements MaterialDialog.SingleButtonCallback {
    public final EntSlwDetailBaseInfoActivity activity;
    public final String phone;

    public EntSlwCallListener(EntSlwDetailBaseInfoActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    /**
     * This only silences lint. Without the CALL_PHONE permission granted, startActivity throws a
     * SecurityException.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The number is appended unchanged after "tel:".
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(
                CommonHelper.newBuilderSingle("tel:").append(phone).toString()));
        activity.startActivity(intent);
    }
}
