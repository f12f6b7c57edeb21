/*
 * Shows a message with a confirm button and an optional cancel button in a dialog built from the
 * common_tip layout.
 */
package app.map.handlers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rk.android.hkvideo.R;

public class TipDialog extends Dialog {
    public TextView messageView;
    public Button confirmButton;
    public Button cancelButton;
    /**
     * The three texts are read only in onCreate, so changing them after the dialog is first shown
     * does not update the views.
     */
    public String message;
    public String confirmText;
    public String cancelText;

    public TipDialog(Context context, String message, String title, String confirmText, String cancelText) {
        super(context, R.style.MyDialogStyle);
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tip);
        messageView = (TextView) findViewById(R.id.tvMsgTip);
        confirmButton = (Button) findViewById(R.id.btnSure);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        messageView.setText(message);
        confirmButton.setText(confirmText);
        // A null or empty cancelText hides the cancel button with GONE, so the button takes no
        // layout space.
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(cancelText);
        }
    }
}
