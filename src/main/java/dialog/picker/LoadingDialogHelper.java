/*
 * Lazily builds a single loading Dialog per helper and keeps it in the dialog field. On its first
 * call, each show method inflates the loading layout, sets the indicator and text, blocks
 * outside-touch cancelling and fills the window. Later calls only change the text and cancel flag
 * and show the dialog again. hideLoading cancels without clearing the field, so a hidden dialog is
 * the one the next show call reuses.
 */
package dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.library.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialogHelper {

  public Context context;
  public Dialog dialog;

  public LoadingDialogHelper(Context context) {
    this.context = context;
  }

  /**
   * 显示自定消息的loading dialog
   *
   * @param msg 显示消息
   * @param canCancel 设置可被取消
   */
  public Dialog showLoadingWithMessage(String msg, boolean canCancel) {

    // Once a dialog exists it is reused, with msg and canCancel from this call applied to it.
    if (dialog != null) {
      ((TextView) dialog.findViewById(R.id.id_tv_loading_dialog_text)).setText(msg);
      // The setCanceledOnTouchOutside(false) applied when the dialog was built still holds on
      // reuse.
      dialog.setCancelable(canCancel);
      dialog.show();
      return dialog;
    }
    // The layout is inflated with a null parent; its size comes from the layout params passed to
    // setContentView below.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
    final AVLoadingIndicatorView avi = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
    TextView textView = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
    // The indicator is chosen by its class name given as a string.
    avi.setIndicator("BallSpinFadeLoaderIndicator");
    textView.setText(msg);
    // Built on the context passed to the constructor, with the CustomProgressDialog theme; every
    // reuse keeps that context.
    dialog = new Dialog(context, R.style.CustomProgressDialog);
    dialog.setCancelable(canCancel);
    // This blocks only touches outside the dialog; whether the back key cancels it follows
    // canCancel.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(view, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    dialog.show();
    return dialog;
  }

  /**
   * 显示可被取消的loading dialog
   */
  public Dialog showDefaultLoading() {
    // A reused dialog gets this call's text and cancel setting too.
    if (dialog != null) {
      ((TextView) dialog.findViewById(R.id.id_tv_loading_dialog_text)).setText("加载中...");
      // Unlike the other two show methods, this one always allows cancelling.
      dialog.setCancelable(true);
      dialog.show();
      return dialog;
    }
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
    final AVLoadingIndicatorView avi = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
    TextView textView = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
    avi.setIndicator("BallSpinFadeLoaderIndicator");
    textView.setText("加载中...");
    dialog = new Dialog(context, R.style.CustomProgressDialog);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(view, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    dialog.show();
    return dialog;
  }

  /**
   * 显示loading dialog
   *
   * @param canCancel 设置是否可被取消
   */
  public Dialog showLoading(boolean canCancel) {

    // A reused dialog gets canCancel and this call's text too.
    if (dialog != null) {
      ((TextView) dialog.findViewById(R.id.id_tv_loading_dialog_text)).setText("加载中...");
      dialog.setCancelable(canCancel);
      dialog.show();
      return dialog;
    }
    // Same construction as in showLoadingWithMessage, with the fixed default text in place of a
    // caller message.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
    final AVLoadingIndicatorView avi = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
    TextView textView = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
    avi.setIndicator("BallSpinFadeLoaderIndicator");
    textView.setText("加载中...");
    dialog = new Dialog(context, R.style.CustomProgressDialog);
    dialog.setCancelable(canCancel);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(view, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    dialog.show();
    return dialog;
  }

  /**
   * 隐藏dialog
   */
  public void hideLoading() {

    // Does nothing before the first show; after that it cancels the dialog but keeps it for reuse.
    if (dialog != null) {
      dialog.cancel();
    }
  }
}
