package app.adapter;

/**
 * What a row of a multi-type list does when it is clicked or long-clicked.
 */
public interface ItemCallback {

    void onItemClick();

    /** Returns true when the long click was handled. */
    boolean onItemLongClick();
}
