/*
 * Click listener bound to one action-sheet row: it reports the row's stored position to the item
 * callback, then dismisses the sheet's inner dialog.
 */
package app.map.handlers;

import android.view.View;

import com.rk.android.dongchangfu.ui.view.ActionSheetDialog;

public class ActionSheetItemClickListener implements View.OnClickListener {
    public final ActionSheetDialog dialog;
    public final ActionSheetDialog.SheetItemListener item;
    public final int position;

    public ActionSheetItemClickListener(ActionSheetDialog dialog, ActionSheetDialog.SheetItemListener item, int position) {
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View clickedView) {
        // The callback runs before dismissal, so the sheet is still open while it runs.
        this.item.onItemClick(this.position);
        this.dialog.dialog.dismiss();
    }
}
