/*
 * Handles a unit pick from an ItemPickerDialog on the details activity, showing its text in
 * unitText.
 */
package app.handlers;

import app.map.handlers.ItemPickerDialog;

import com.rk.android.dongchangfu.entity.Responsible;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_DetailsActivity;

import java.util.List;

public class LeaderSelectListener implements ItemPickerDialog.OnItemPickedListener {
    public final ZJ_DetailsActivity activity;

    public LeaderSelectListener(ZJ_DetailsActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void onItemPicked(int itemIndex, String text, String value) {
        // Only with needsUnitSync off are the picked unit's leaders appended; value must be a
        // unitMap key, and responsibleList is not cleared, so successive picks accumulate.
        if(!activity.needsUnitSync) {
            List<Responsible> responsibles = activity.unitMap.get(value).getLeader();
            if(responsibles != null)
            for (int i = 0; i < responsibles.size(); i++) {
                activity.responsibleList.add(responsibles.get(i));
            }
        }
        activity.unitText.setText(text);
    }
}
