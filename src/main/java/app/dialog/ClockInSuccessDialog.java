/*
 * Shows a clock-in confirmation dialog with a time, an address and one button that closes it.
 * Callers must set the time and address fields before the dialog is first created. They are copied
 * into the text views only in onCreate, so later changes to the fields do not appear.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rk.android.hkvideo.R;

public class ClockInSuccessDialog extends Dialog implements View.OnClickListener {

    public String time;
    public String address;

    public TextView timeText;
    public TextView addressText;
    public Button sureButton;

    public ClockInSuccessDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.rk.android.dongchangfu.R.layout.clockin_success_layout);

        timeText = (TextView) this.findViewById(com.rk.android.dongchangfu.R.id.tvTime);
        addressText = (TextView) this.findViewById(com.rk.android.dongchangfu.R.id.tvAddress);
        sureButton = (Button) findViewById(R.id.btnSure);
        sureButton.setOnClickListener(this);

        // A null field leaves the matching text view empty.
        timeText.setText(time);
        addressText.setText(address);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
