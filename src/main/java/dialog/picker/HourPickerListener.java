/*
 * Stores each picked hour string in the dialog's selectedHour field, then calls refreshAll on that
 * same dialog, always in that order.
 */
package dialog.picker;

import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.PickerView;

public class HourPickerListener implements PickerView.PickerListener {

  public final DateTimePickerDialog dialog;

  public HourPickerListener(DateTimePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onItemSelected(String value) {
    dialog.selectedHour = value;
    dialog.refreshAll();
  }
}
