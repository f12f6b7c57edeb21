/*
 * Single-method callback that receives an Android Message to handle.
 */
package app.callback;

import android.os.Message;

public interface MessageCallback {

    void handleMessage(Message message);
}
