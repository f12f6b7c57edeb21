/*
 * Opens a detail screen from the entity-type picker on EntIndexActivity by matching the chosen
 * item's text. One label opens EntDetailBaseInfoActivity and the other opens
 * EntSlwDetailBaseInfoActivity.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailBaseInfoActivity;
import com.rk.android.dongchangfu.ui.yyyd.EntIndexActivity;
import com.rk.android.dongchangfu.ui.yyyd.EntSlwDetailBaseInfoActivity;

public class EntTypeDetailListener implements MaterialDialog.ListCallbackSingleChoice {

    public final EntIndexActivity activity;

    public EntTypeDetailListener(EntIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Labels must match exactly. Any other label, including one edited in the dialog's item
        // list, opens nothing.
        if (text.toString().equals("普通污染源")) {
            this.activity.toActivity(EntDetailBaseInfoActivity.class);
        } else if (text.toString().equals("工地")) {
            this.activity.toActivity(EntSlwDetailBaseInfoActivity.class);
        }

        return false;
    }
}
