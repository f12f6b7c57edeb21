package picker;

import com.rk.android.dongchangfu.ui.DateSelectActivity;
import com.rk.android.dongchangfu.ui.task.SearchTaskActivity;
import com.rk.android.library.ui.view.PickerView;

/**
 * A month was picked: the days are rebuilt for it and the active date field is updated.
 */
public class MonthSelectListener implements PickerView.PickerListener,
        com.rk.android.dongchangfu.ui.view.PickerView.OnSelectListener {
    public final DateSelectActivity dateActivity;
    public final SearchTaskActivity searchActivity;

    public MonthSelectListener(DateSelectActivity activity) {
        this.dateActivity = activity;
        this.searchActivity = null;
    }

    public MonthSelectListener(SearchTaskActivity activity) {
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
            dateActivity.selectedMonth = value;
            dateActivity.updateDays();
            DateSelectActivity.updateSelectedTime(dateActivity);
        } else if (searchActivity != null) {
            SearchTaskActivity.refreshDays(searchActivity);
        }
    }
}
