/*
 * Handles the pick of a responsible unit for DetailsActivity. A user who is not the head person
 * gets that unit's leaders appended to responsibleList. For a head person, only the unit label is
 * updated.
 */
package app.ecological.callbacks;

import com.rk.android.dongchangfu.entity.Responsible;
import com.rk.android.dongchangfu.ui.service.ecological.event.DetailsActivity;

import app.map.handlers.ItemPickerDialog;

import java.util.List;

public class LeaderSelectCallback implements ItemPickerDialog.OnItemPickedListener {
	public final DetailsActivity activity;

	public LeaderSelectCallback(DetailsActivity context) {
		this.activity = context;
	}
	@Override
	public void onItemPicked(int position, String item, String value) {
		if (!activity.isHeadPerson) {
			// value must be a key of unitMap, which is a unit id as a string. A missing key throws
			// NullPointerException.
			List<Responsible> pList = activity.unitMap.get(value).getLeader();
			// With no leaders, the method returns before tvUnit is updated.
			if (pList == null)
				return;
			// Leaders are appended without clearing, so picking again adds to the earlier entries.
			for (int i = 0; i < pList.size(); i++) {
				activity.responsibleList.add(pList.get(i));
			}
		}
		activity.tvUnit.setText(item);
	}
}
