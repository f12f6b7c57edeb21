package picker;

import com.rk.android.dongchangfu.ui.DateSelectActivity;
import com.rk.android.dongchangfu.ui.task.SearchTaskActivity;
import com.rk.android.library.ui.view.PickerView;

/**
 * A day was picked: it is kept and written into the active date field.
 */
public class DaySelectListener implements PickerView.PickerListener,
        com.rk.android.dongchangfu.ui.view.PickerView.OnSelectListener {
    public final DateSelectActivity dateActivity;
    public final SearchTaskActivity searchActivity;

    public DaySelectListener(DateSelectActivity activity) {
        this.dateActivity = activity;
        this.searchActivity = null;
    }

    public DaySelectListener(SearchTaskActivity activity) {
        this.dateActivity = null;
        this.searchActivity = activity;
    }

    @Override
    public void onSelect(String selectItem) {
        onItemSelected(selectItem);
    }

    @Override
    public void onItemSelected(String value) {
        if (dateActivity != null) {
            dateActivity.selectedDay = value;
            DateSelectActivity.updateSelectedTime(dateActivity);
        } else if (searchActivity != null) {
            searchActivity.selectedDay = value;
            SearchTaskActivity.refreshDays(searchActivity);
        }
    }
}
