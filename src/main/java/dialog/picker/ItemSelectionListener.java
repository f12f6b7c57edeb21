/*
 * Adapts a MaterialDialog list callback to an ItemClickListener: each selection passes on its
 * position and text, and the dialog and item view are dropped.
 */
package dialog.picker;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public class ItemSelectionListener implements MaterialDialog.ListCallback {

  public final ItemClickListener itemListener;

  public ItemSelectionListener(ItemClickListener itemListener) {
    this.itemListener = itemListener;
  }

  @Override public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    itemListener.onItemClick(position, text);
  }
}
