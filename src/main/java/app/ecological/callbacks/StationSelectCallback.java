package app.ecological.callbacks;

import com.rk.android.dongchangfu.ui.service.ecological.event.DetailsActivity;

import app.map.handlers.ItemPickerDialog;

public class StationSelectCallback implements ItemPickerDialog.OnItemPickedListener  {
	public final DetailsActivity activity;

	public StationSelectCallback(DetailsActivity context) {
		this.activity = context;
	}
	@Override
	public void onItemPicked(int position, String item, String value) {
		// The picked id is kept in selectedStationId, and the label shows the display text.
		activity.selectedStationId = value;
		activity.tvEventType.setText(item);
	}
}
