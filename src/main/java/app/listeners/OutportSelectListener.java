/*
 * Applies a chosen outport type to the detail activity's typeView, setting its text and storing
 * the index as its tag. When the chosen label differs from the current one, addEditText is cleared
 * first, so earlier input is dropped; choosing the same label again keeps it.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.yyyd.EntOutportDetailActivity;

public class OutportSelectListener implements MaterialDialog.ListCallbackSingleChoice {

    public final EntOutportDetailActivity activity;

    public OutportSelectListener(EntOutportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        String msg = text.toString();

        if (!msg.equals(this.activity.typeView.getText().toString())) {
            this.activity.addEditText.setText("");
        }

        this.activity.typeView.setText(msg);
        this.activity.typeView.setTag(which);

        return true;
    }
}
