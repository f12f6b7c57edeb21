/*
 * Dialog button handler that removes the upload entry at a fixed position from the fragment's
 * fileList. It then passes the list back to uploadAdapter so the shown items match.
 */
package app.grid.detail;

import android.support.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.rk.android.module.grid.ui.detail.DetailsFragment;

public class RemoveItemDialogCallback implements MaterialDialog.SingleButtonCallback {

    public final DetailsFragment fragment;
    public final int position;

    public RemoveItemDialogCallback(DetailsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // position is captured when the dialog is built and must still be a valid index into
        // fileList at click time, or remove throws.
        fragment.fileList.remove(position);
        Log.e("http", "--->" + new Gson().toJson(fragment.fileList));
        fragment.uploadAdapter.setNewData(fragment.fileList);
    }
}
