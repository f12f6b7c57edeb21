/*
 * Item picker callback that stores the chosen event source, showing its text and keeping its value
 * as an int code.
 */
package app.listeners;

import app.map.handlers.ItemPickerDialog;

import com.rk.android.dongchangfu.ui.yyyd.EntReportActivity;

public class EventSourceCallback implements ItemPickerDialog.OnItemPickedListener {
    public final EntReportActivity activity;

    public EventSourceCallback(EntReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPicked(int index, String text, String value) {
        activity.tvEventSource.setText(text);
        // The value must be a decimal integer string, or parseInt throws NumberFormatException.
        activity.eventSourceCode = Integer.parseInt(value);
        // Choosing the self-report source ("自查上报") clears any event type set earlier.
        if (text.equals("自查上报")) {
            activity.eventType = "";
        }
    }
}
