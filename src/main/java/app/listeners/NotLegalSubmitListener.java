/*
 * Stores a chosen violation item on a TextView, with its id as the tag and its label as the text,
 * the same way the plain item picker does. It then also relabels the inspection activity's submit
 * button based on the other-violations field.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.yyyd.YdzfNotLegal;
import com.rk.android.dongchangfu.ui.yyyd.EntInspectionActivity;

import java.util.List;

public class NotLegalSubmitListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntInspectionActivity activity;
    public final List items;
    public final TextView view;
    public final String defaultText;

    public NotLegalSubmitListener(EntInspectionActivity activity, TextView textView, List items, String defaultText) {
        this.activity = activity;
        this.view = textView;
        this.items = items;
        this.defaultText = defaultText;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        if (which == -1)
            return false;

        this.view.setTag(((YdzfNotLegal)this.items.get(which)).getId());
        this.view.setText(text);

        // The button gets the longer submit-and-report label only when qtwfTV still shows
        // defaultText and index 0 was chosen. For example, choosing index 2, or index 0 after
        // qtwfTV has changed, sets the plain submit label.
        if (this.activity.qtwfTV.getText().toString().equals(defaultText) && which == 0)
            this.activity.btnSubmit.setText("提交并事件上报");
        else
            this.activity.btnSubmit.setText("提交");

        return false;
    }
}
