/*
 * Stores each picked week string in the dialog's selectedWeek field, then calls refreshAll on that
 * same dialog, always in that order.
 */
package dialog.picker;

import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.PickerView;

public class WeekPickerListener implements PickerView.PickerListener {

  public final DateTimePickerDialog dialog;

  public WeekPickerListener(DateTimePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onItemSelected(String value) {
    dialog.selectedWeek = value;
    dialog.refreshAll();
  }
}
