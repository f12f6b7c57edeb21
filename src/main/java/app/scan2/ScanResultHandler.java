/*
 * Handler that routes scanner messages to the capture activity on the thread of the handler's
 * looper. Codes other than 1002 and 1003 are ignored.
 */
package app.scan2;

import android.os.Handler;
import android.os.Message;

import app.util4.ToastUtils2;

import com.eldero.android.complat.widget.qrcode.activity.CaptureActivity;

public class ScanResultHandler extends Handler {
    public final CaptureActivity activity;

    public ScanResultHandler(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Both handled codes cast message.obj to String, so senders must put a String there.
        switch (message.what) {
            case 1002:
                // decoded scan result
                activity.returnResult((String) message.obj);
                break;
            case 1003:
                // scan error message
                ToastUtils2.showShortToast((String) message.obj);
                break;
        }
    }
}
