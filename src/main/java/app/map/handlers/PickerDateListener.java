/*
 * Picker selection listener that ignores the selected text and calls DatePickerDialog.refreshDays
 * for its dialog on each selection.
 */
package app.map.handlers;

import com.rk.android.dongchangfu.ui.view.PickerView;

public class PickerDateListener implements PickerView.OnSelectListener
{
    public final DatePickerDialog picker;

    public PickerDateListener(DatePickerDialog picker)
    {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text)
    {
        DatePickerDialog.refreshDays(this.picker);
    }

}
