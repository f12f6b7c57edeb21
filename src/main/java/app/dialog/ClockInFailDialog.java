/*
 * Shows the clock-in failure layout as a styled dialog whose only button closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rk.android.hkvideo.R;

public class ClockInFailDialog extends Dialog implements View.OnClickListener {

    public Button sureButton;

    public ClockInFailDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.rk.android.dongchangfu.R.layout.clockin_fail_layout);

        sureButton = (Button) findViewById(R.id.btnSure);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
