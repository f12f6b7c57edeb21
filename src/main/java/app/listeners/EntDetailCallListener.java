/*
 * Dialog button callback that dials the stored phone number straight away with an ACTION_CALL
 * intent started from the enterprise detail activity.
 */
package app.listeners;

import app.json.CommonHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailBaseInfoActivity;

public class EntDetailCallListener implements MaterialDialog.SingleButtonCallback {
    public final EntDetailBaseInfoActivity activity;
    public final String phone;

    public EntDetailCallListener(EntDetailBaseInfoActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    /**
     * The lint check is only silenced. ACTION_CALL still needs the CALL_PHONE permission at run
     * time, or startActivity throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The URI is "tel:" followed by the phone text, with no formatting or validation.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse(CommonHelper.newBuilderSingle("tel:").append(phone).toString()));
        activity.startActivity(intent);
    }
}
