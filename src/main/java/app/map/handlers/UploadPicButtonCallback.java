/*
 * Dialog button callback that removes the pictures selected in an UploadPicView's adapter, records
 * the adapter's remaining network pictures as the view's tag, and turns edit mode off.
 */
package app.map.handlers;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.view.UploadPicView;

public class UploadPicButtonCallback implements MaterialDialog.SingleButtonCallback {

    public final UploadPicView uploadPicView;

    public UploadPicButtonCallback(UploadPicView uploadPicView) {
        this.uploadPicView = uploadPicView;
    }

    /**
     * Removal runs before getNetPics is read, so the stored tag reflects the list after deletion;
     * the dialog and which arguments are not consulted.
     */
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        //确定后设置编辑状态=false
        uploadPicView.picAdapter.removePics(uploadPicView.picAdapter.selectedList);
        //将图片地址保存下
        uploadPicView.setTag(uploadPicView.picAdapter.getNetPics());
        uploadPicView.picAdapter.setEditMode(false);
    }
}
