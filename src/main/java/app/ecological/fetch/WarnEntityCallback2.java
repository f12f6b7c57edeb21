package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;

/**
 * Warning list of the abnormal-value warnings (ExceptionView): answered as WarnEntityArrayCallback answers (100081 with the parsed list, 100082 on
 * failure).
 */
public class WarnEntityCallback2 extends WarnEntityArrayCallback {

	public WarnEntityCallback2(Activity activity, boolean showLoading, Handler handler) {
		super(activity, showLoading, handler);
	}
}
