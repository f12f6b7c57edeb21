package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;

/**
 * Warning list of the abnormal-value warnings (ExceptionView): answered as WarnEntityArrayCallback answers (100081 with the parsed list, 100082 on
 * failure).
 */
public class ExceptionWarnListCallback extends WarnEntityArrayCallback {

	public ExceptionWarnListCallback(Activity activity, boolean showLoading, Handler handler) {
		super(activity, showLoading, handler);
	}
}
