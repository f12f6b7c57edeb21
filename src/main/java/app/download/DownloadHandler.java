/*
 * Turns messages sent to the download service's handler into calls on that service. Code 10001
 * passes the value in msg.obj to its progress update, and 10002 clears the progress notification
 * and stops the service. Any other code does nothing.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.os.Handler;
import android.os.Message;

import com.rk.android.library.service.DownloadNewVersionService;

@SuppressLint("HandlerLeak")
public class DownloadHandler extends Handler {

	public final DownloadNewVersionService service;

	public DownloadHandler(DownloadNewVersionService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 10001:
				// The cast unboxes obj, so it must be a non-null Integer.
				service.updateProgress((int) msg.obj);
				break;
			case 10002:
				// 清除通知栏下载的进度信息
				NotificationManager notificationManager = service.notificationManager;
				if (notificationManager != null) {
					notificationManager.cancel(-100001);
				}
				service.stopSelf();
				break;
		}
	}

}
