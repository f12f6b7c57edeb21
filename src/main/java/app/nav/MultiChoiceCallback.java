/*
 * Adapts a multi-choice dialog callback to SelectionListener: it forwards the chosen indices and
 * their texts to onSureClick and returns true to accept the selection.
 */
package app.nav;

import com.afollestad.materialdialogs.MaterialDialog;

public class MultiChoiceCallback implements MaterialDialog.ListCallbackMultiChoice{
    public final SelectionListener callback;

    public MultiChoiceCallback(SelectionListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, Integer[] integers, CharSequence[] charSequences) {
        callback.onSureClick(integers, charSequences);
        return true;
    }
}
