/*
 * Stores each picked year string in the dialog's selectedYear field, then calls refreshAll on that
 * same dialog, always in that order.
 */
package dialog.picker;

import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.PickerView;

public class YearPickerListener implements PickerView.PickerListener {

  public final DateTimePickerDialog dialog;

  public YearPickerListener(DateTimePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onItemSelected(String value) {
    dialog.selectedYear = value;
    dialog.refreshAll();
  }
}
