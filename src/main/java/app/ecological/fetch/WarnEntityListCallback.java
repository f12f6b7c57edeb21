package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;

/**
 * Warning list of the disappeared-station warnings of the second list (GoneViewS): answered as WarnEntityArrayCallback answers (100081 with the parsed list, 100082 on
 * failure).
 */
public class WarnEntityListCallback extends WarnEntityArrayCallback {

	public WarnEntityListCallback(Activity activity, boolean showLoading, Handler handler) {
		super(activity, showLoading, handler);
	}
}
