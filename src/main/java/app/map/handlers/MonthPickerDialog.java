/*
 * Shows year and month wheels in a dialog and reports the choice as year and month joined with
 * "-". onCreate fills years from 1900 to the current year and months "01" to "12". It then selects
 * the two parts of initialDate, or the current year and month when initialDate is null, empty or
 * does not split into exactly two parts. No select listeners are set, so getSelectedDate, valid
 * only after onCreate, reads the wheels at the moment it is called.
 */
package app.map.handlers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.json.CommonHelper;
import com.rk.android.dongchangfu.ui.view.PickerView;
import com.rk.android.hkvideo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MonthPickerDialog extends Dialog {
    public PickerView yearPicker;
    public PickerView monthPicker;
    public String initialDate;

    public MonthPickerDialog(Context context, String initialDate) {
        super(context, R.style.MyDialogStyle);
        this.initialDate = initialDate;
    }

    /**
     * A format pattern with no locale given uses the device's default locale and time zone.
     */
    public String getCurrentYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public String getCurrentMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public String getSelectedDate() {
        return yearPicker.getSelectedItem() + "-" + monthPicker.getSelectedItem();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.rk.android.dongchangfu.R.layout.choose_month);
        yearPicker = (PickerView) findViewById(R.id.yearPicker);
        monthPicker = (PickerView) findViewById(R.id.monthPicker);
        ArrayList<String> yearList = new ArrayList<>();
        List<String> monthList = new ArrayList<>();
        // years from 1900 up to the current one
        for (int i = 1900; i <= Integer.parseInt(getCurrentYear()); i = CommonHelper.addStringAndSum(i, yearList, i, 1)) {
        }
        for (int i = 1; i <= 12; i++) {
            monthList.add((i < 10 ? "0" : "") + i);
        }
        yearPicker.setData(yearList);
        monthPicker.setData(monthList);
        if (!TextUtils.isEmpty(initialDate)) {
            // A value with a single "-" gives year and month. A full year-month-day value gives
            // three parts and falls back to the current month.
            String[] parts = initialDate.split("-");
            if (parts.length != 2) {
                yearPicker.setSelected(getCurrentYear());
                monthPicker.setSelected(getCurrentMonth());
            } else {
                yearPicker.setSelected(parts[0]);
                monthPicker.setSelected(parts[1]);
            }
        } else {
            yearPicker.setSelected(getCurrentYear());
            monthPicker.setSelected(getCurrentMonth());
        }
    }
}
