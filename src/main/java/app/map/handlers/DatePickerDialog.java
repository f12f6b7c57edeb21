/*
 * Shows year, month and day wheels in a dialog and reads the choice back as year-month-day text
 * joined with "-". onCreate fills years from 1900 to the current year and months "01" to "12",
 * selects the parts of initialDate or else today's year and month, and then calls populateDays.
 * populateDays rebuilds the day wheel for the selected year and month and reselects selectedDay,
 * so it must run again whenever either of them changes; refreshDays is a static route to it.
 * getSelectedDate reads the wheels, which exist only after onCreate.
 */
package app.map.handlers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.json.CommonHelper;
import app.nav.AppUtils2;
import com.rk.android.dongchangfu.ui.view.PickerView;
import com.rk.android.hkvideo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DatePickerDialog extends Dialog {
    public PickerView yearPicker;
    public PickerView monthPicker;
    public PickerView dayPicker;
    /**
     * Expected as three "-"-separated parts: year, month and day. Null, empty or any other shape
     * falls back to today's year and month.
     */
    public String initialDate;
    /**
     * Zero-padded two-digit day that is kept across day-wheel rebuilds; null means today's day is
     * taken on the next populateDays.
     */
    public String selectedDay;

    public DatePickerDialog(Context context, String initialDate) {
        super(context, R.style.MyDialogStyle);
        this.initialDate = initialDate;
    }

    public final String getCurrentYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public final String getCurrentMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public String getSelectedDate() {
        return yearPicker.getSelectedItem() + "-" + monthPicker.getSelectedItem() + "-" + dayPicker.getSelectedItem();
    }

    public final void populateDays() {
        List<String> days = new ArrayList<>();
        // Parses the selected year and month back to numbers, so both wheels must already hold a
        // numeric selection.
        int count = AppUtils2.daysInMonth(Integer.parseInt(yearPicker.getSelectedItem()), Integer.parseInt(monthPicker.getSelectedItem()));
        for (int i = 1; i <= count; i++) {
            days.add((i < 10 ? "0" : "") + i);
        }
        dayPicker.setData(days);
        if (TextUtils.isEmpty(selectedDay)) {
            selectedDay = new SimpleDateFormat("dd").format(new Date(System.currentTimeMillis()));
        }
        // Example: selectedDay "30" after moving to a month with 28 days is not among "01".."28",
        // so it resets to "01". An unpadded "5" never matches either.
        if (!days.contains(selectedDay)) {
            selectedDay = "01";
        }
        dayPicker.setSelected(selectedDay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_date);
        yearPicker = (PickerView) findViewById(R.id.yearPicker);
        monthPicker = (PickerView) findViewById(R.id.monthPicker);
        dayPicker = (PickerView) findViewById(R.id.dayPicker);
        ArrayList<String> yearList = new ArrayList<>();
        List<String> monthList = new ArrayList<>();
        // years from 1900 up to the current one
        for (int i = 1900; i <= Integer.parseInt(this.getCurrentYear()); i = CommonHelper.addStringAndSum(i, yearList, i, 1)) {
        }
        for (int i = 1; i <= 12; i++) {
            monthList.add((i < 10 ? "0" : "") + i);
        }
        yearPicker.setData(yearList);
        monthPicker.setData(monthList);
        if (!TextUtils.isEmpty(initialDate)) {
            String[] parts = initialDate.split("-");
            if (parts.length != 3) {
                yearPicker.setSelected(getCurrentYear());
                monthPicker.setSelected(getCurrentMonth());
                selectedDay = null;
            } else {
                yearPicker.setSelected(parts[0]);
                monthPicker.setSelected(parts[1]);
                selectedDay = parts[2];
            }
        } else {
            yearPicker.setSelected(getCurrentYear());
            monthPicker.setSelected(getCurrentMonth());
            selectedDay = null;
        }
        // Must come after both wheels have a selection, because populateDays parses their selected
        // items.
        populateDays();
        yearPicker.setOnSelectListener(new PickerDateListener(this));
        monthPicker.setOnSelectListener(new PickerConfirmListener(this));
        dayPicker.setOnSelectListener(new PickerTextListener(this));
    }

    public static void refreshDays(DatePickerDialog dialog) {
        dialog.populateDays();
    }
}
