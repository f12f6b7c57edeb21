/*
 * Click listener that calls dismiss on the given NoticeDialog whichever view was clicked, just as
 * CloseDialogListener does.
 */
package dialog;

import android.view.View;

import com.rk.android.dongchangfu.ui.dialog.NoticeDialog;

/**
 * 关闭对话框监听器。
 */
public class DismissDialogListener implements View.OnClickListener {

	public final NoticeDialog dialog;

	public DismissDialogListener(NoticeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
