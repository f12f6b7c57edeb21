/*
 * Stores each picked value in the dialog's selectedQuarter field, then calls refreshAll on that
 * same dialog, always in that order.
 */
package dialog.picker;

import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.PickerView;

public class ZonePickerListener implements PickerView.PickerListener {

  public final DateTimePickerDialog dialog;

  public ZonePickerListener(DateTimePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onItemSelected(String value) {
    dialog.selectedQuarter = value;
    dialog.refreshAll();
  }
}
