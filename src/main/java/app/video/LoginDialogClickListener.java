/*
 * When the dialog button is clicked, this reads connection details from three edit fields and asks
 * the RtspPlayer to connect using the activity's indexCode. Host and port are trimmed and passed
 * through SdkHelper.normalize. The values read stay in the host, port and path fields after each
 * click.
 */
package app.video;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.rk.android.hkvideo.AudioVideoActivity;

import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.sdk.SdkHelper;

public class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final AudioVideoActivity activity;
    public String host;
    public String port;
    public String path;

    public LoginDialogClickListener(AudioVideoActivity activity) {
        this.activity = activity;
        host = "";
        port = "";
        path = "";
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        host = SdkHelper.normalize(activity.beginTimeEdit.getText().toString().trim());
        port = SdkHelper.normalize(activity.endTimeEdit.getText().toString().trim());
        path = CommonHelper.trimmedEditText(activity.cascadeEdit);
        // Host and port are both required; path may be empty.
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(port)) {
            activity.rtspPlayer.connect(activity.indexCode, host, port, path);
        } else {
            AppUtils2.showToast(activity, "参数不完整");
        }
    }
}
