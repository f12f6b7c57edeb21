package app.ecological.events;

import com.rk.android.dongchangfu.ui.service.ecological.ShowZdDetailActivity;

/**
 * Detail of a station: the older detail endpoint, answered as YcDetailCallback answers (the loading title is replaced
 * by the station's name and the parsed detail fills the screen; a failed or empty answer leaves the values as they are).
 */
public class ZdDetailCallback extends YcDetailCallback {

    public ZdDetailCallback(ShowZdDetailActivity activity) {
        super(activity);
    }
}
