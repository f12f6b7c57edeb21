package app.dialog;

import android.view.View;

import app.map.handlers.DatePickerDialog;

import com.rk.android.dongchangfu.ui.addressbook.AddContactsActivity;

/**
 * 取消: closes the date picker and keeps the birthday as it was.
 */
public class CancelClickListener implements View.OnClickListener {
    public final AddContactsActivity activity;
    public final DatePickerDialog dialog;

    public CancelClickListener(AddContactsActivity activity, DatePickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
