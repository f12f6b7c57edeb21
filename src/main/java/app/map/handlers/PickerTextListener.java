/*
 * Picker selection listener that stores the selected text as the dialog's selectedDay.
 */
package app.map.handlers;

import com.rk.android.dongchangfu.ui.view.PickerView;

public class PickerTextListener implements PickerView.OnSelectListener
{
    public final DatePickerDialog picker;

    public PickerTextListener(DatePickerDialog picker)
    {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text)
    {
        // The text is stored as given, with no parsing or range check.
        this.picker.selectedDay = text;
    }

}
