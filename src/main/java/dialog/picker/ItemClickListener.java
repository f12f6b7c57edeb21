/*
 * Callback that receives a list item's position and text, as ItemSelectionListener forwards them.
 */
package dialog.picker;

public interface ItemClickListener {

  void onItemClick(int position, CharSequence text);
}
