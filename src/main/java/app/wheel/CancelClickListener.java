package app.wheel;

import android.view.View;

/**
 * 取消: closes the wheel picker (with its exit animation) without reporting a choice.
 */
public class CancelClickListener implements View.OnClickListener {

    public final WheelPickerDialog dialog;

    public CancelClickListener(WheelPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
