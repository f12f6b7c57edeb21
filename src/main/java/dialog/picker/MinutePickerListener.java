/*
 * Stores each picked minute string in the dialog's selectedMinute field, then calls refreshAll on
 * that same dialog, always in that order.
 */
package dialog.picker;

import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.PickerView;

public class MinutePickerListener implements PickerView.PickerListener {

  public final DateTimePickerDialog dialog;

  public MinutePickerListener(DateTimePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onItemSelected(String value) {
    dialog.selectedMinute = value;
    dialog.refreshAll();
  }
}
