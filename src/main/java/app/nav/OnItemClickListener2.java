package app.nav;

/**
 * Reports a clicked list item by its position and displayed text.
 */
public interface OnItemClickListener2 {
    public void onItemClick(int pos, CharSequence item);
}
