/*
 * Records a chosen violation item in a TextView. The label becomes the view's text, and the id of
 * the YdzfNotLegal at the same index in the supplied list becomes its tag.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.yyyd.YdzfNotLegal;
import com.rk.android.dongchangfu.ui.yyyd.EntInspectionActivity;

import java.util.List;

public class NotLegalItemSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    public final List items;
    public final TextView view;

    public NotLegalItemSelectListener(EntInspectionActivity activity, TextView textView, List items) {
        this.view = textView;
        this.items = items;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // An index of -1 means nothing was chosen, and returning early keeps items.get from being
        // called with it.
        if (which == -1)
            return false;

        // The items list must be in the same order as the dialog's entries, because the index is
        // used to look it up.
        this.view.setTag(((YdzfNotLegal)this.items.get(which)).getId());
        this.view.setText(text);

        return false;
    }
}
