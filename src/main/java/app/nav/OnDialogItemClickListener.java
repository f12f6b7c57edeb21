/*
 * Receives the position and text of a tapped dialog list item.
 */
package app.nav;

public interface OnDialogItemClickListener {
    public void onItemClick(int pos, CharSequence item);
}
