package app.dialog;

import android.view.View;

import app.map.handlers.DatePickerDialog;

import com.rk.android.dongchangfu.ui.addressbook.AddContactsActivity;

/**
 * 确定: takes the picked date as the contact's birthday, shows it and closes the picker.
 */
public class SureClickListener implements View.OnClickListener {
    public final AddContactsActivity activity;
    public final DatePickerDialog dialog;

    public SureClickListener(AddContactsActivity activity, DatePickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.birthday = dialog.getSelectedDate();
        activity.tvBirthday.setText(activity.birthday);
        dialog.dismiss();
    }
}
