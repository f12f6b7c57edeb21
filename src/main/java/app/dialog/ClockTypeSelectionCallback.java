/*
 * Applies a single-choice pick from the clock type dialog to a text view. The chosen item's text
 * is shown, and the matching ClockType's id is stored as the view's tag for later reading.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.ClockType;
import com.rk.android.dongchangfu.ui.patrol.ClockInNewActivity;

import java.util.List;

public class ClockTypeSelectionCallback implements MaterialDialog.ListCallbackSingleChoice {
    public final TextView textView;
    public final List<ClockType> clockTypes;

    /**
     * The activity argument is not stored.
     */
    public ClockTypeSelectionCallback(ClockInNewActivity clockInNewActivity, TextView tvType, List<ClockType> datas) {
        this.textView = tvType;
        this.clockTypes = datas;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // An index of -1 means no item is chosen, so the view is left unchanged; any other index
        // must be valid in the list given to the constructor.
        if (which != -1) {
            ClockType clockType = clockTypes.get(which);

            textView.setTag(clockType.getId());
            textView.setText(text);
        }
        return false;
    }
}
