/*
 * Receives a multi-choice dialog's confirmed indices and texts, or its cancellation.
 */
package app.nav;

public interface SelectionListener {
    void onSureClick(Integer[] integers, CharSequence[] charSequences);
    void onCancleClick();
}
