/*
 * Stores each picked day string in the dialog's selectedDay field, then calls refreshAll on that
 * same dialog, always in that order.
 */
package dialog.picker;

import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.PickerView;

public class DayPickerListener implements PickerView.PickerListener {

  public final DateTimePickerDialog dialog;

  public DayPickerListener(DateTimePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onItemSelected(String value) {
    dialog.selectedDay = value;
    dialog.refreshAll();
  }
}
