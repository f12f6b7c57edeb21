/*
 * Stores each picked month string in the dialog's selectedMonth field, then calls refreshAll on
 * that same dialog, always in that order.
 */
package dialog.picker;

import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.PickerView;

public class MonthPickerListener implements PickerView.PickerListener {

  public final DateTimePickerDialog dialog;

  public MonthPickerListener(DateTimePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onItemSelected(String value) {
    dialog.selectedMonth = value;
    dialog.refreshAll();
  }
}
