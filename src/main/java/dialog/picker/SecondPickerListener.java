/*
 * Stores each picked second string in the dialog's selectedSecond field, then calls refreshAll on
 * that same dialog, always in that order.
 */
package dialog.picker;

import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.PickerView;

public class SecondPickerListener implements PickerView.PickerListener {

  public final DateTimePickerDialog dialog;

  public SecondPickerListener(DateTimePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onItemSelected(String value) {
    dialog.selectedSecond = value;
    dialog.refreshAll();
  }
}
