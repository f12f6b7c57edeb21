package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;

/**
 * Station data chart of an event, under the name the event detail screens use; TaskChartCallback
 * does the request and the parsing.
 */
public class StationDataRequest extends TaskChartCallback {

    public StationDataRequest(Activity activity, boolean showLoading, Handler handler, String eventId) {
        super(activity, showLoading, handler, eventId);
    }

    public void requestStationData() {
        requestTaskChart();
    }
}
