/*
 * Click listener that dismisses the NoticeDialog it was built with, whichever view was clicked.
 */
package dialog;

import android.view.View;

import com.rk.android.dongchangfu.ui.dialog.NoticeDialog;

/**
 * 关闭对话框监听器。
 */
public class CloseDialogListener implements View.OnClickListener {

	public final NoticeDialog dialog;

	public CloseDialogListener(NoticeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
