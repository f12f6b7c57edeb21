package app.ecological.callbacks;

import com.rk.android.dongchangfu.ui.service.ecological.event.DetailsActivity;

import app.map.handlers.ItemPickerDialog;

public class UnitSelectCallback implements ItemPickerDialog.OnItemPickedListener {
	public final DetailsActivity activity;

	public UnitSelectCallback(DetailsActivity context) {
		this.activity = context;
	}
	@Override
	public void onItemPicked(int position, String item, String value) {
		// The picked person's id is the dispatch's next user, and the label shows the display text.
		activity.nextUser = value;
		activity.tvResponsible.setText(item);
	}
}
