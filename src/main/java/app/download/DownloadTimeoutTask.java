/*
 * Timer task that, when it fires, marks the given download task as cancelled and calls
 * cancel(true) on it unless it already reports being cancelled. Any exception is only printed.
 */
package app.download;

import android.annotation.SuppressLint;

import com.rk.android.library.service.DownloadNewVersionService;

import java.util.TimerTask;

@SuppressLint("NewApi")
public class DownloadTimeoutTask extends TimerTask {

	public final DownloadNewVersionService.DownloadTask task;

	public DownloadTimeoutTask(DownloadNewVersionService.DownloadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {
			task.cancelled = true;
			if (task.isCancelled()) {
				return;
			}
			task.cancel(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
