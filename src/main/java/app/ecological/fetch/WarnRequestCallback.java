package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;

/**
 * Warning list of the sudden-change warnings (TuBianView): answered as WarnEntityArrayCallback answers (100081 with the parsed list, 100082 on
 * failure).
 */
public class WarnRequestCallback extends WarnEntityArrayCallback {

	public WarnRequestCallback(Activity activity, boolean showLoading, Handler handler) {
		super(activity, showLoading, handler);
	}
}
