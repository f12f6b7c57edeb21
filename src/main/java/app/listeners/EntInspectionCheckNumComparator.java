/*
 * Sorts EntInspection objects in ascending order by check number, read as floats. Because the
 * Comparator is raw, an argument that is not an EntInspection fails with ClassCastException.
 */
package app.listeners;

import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.yyyd.EntInspection;

import java.util.Comparator;

public class EntInspectionCheckNumComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        EntInspection inspection1 = (EntInspection)o1;
        EntInspection inspection2 = (EntInspection)o2;

        String checkNum1 = inspection1.getCheckNum();
        String checkNum2 = inspection2.getCheckNum();

        // Empty check numbers sort before all others. Text that is not a number makes
        // parseFloat throw NumberFormatException.
        if (TextUtils.isEmpty(checkNum1) || TextUtils.isEmpty(checkNum2))
            return TextUtils.isEmpty(checkNum1) ? (TextUtils.isEmpty(checkNum2) ? 0 : -1) : 1;

        Float num1 = Float.parseFloat(checkNum1);
        Float num2 = Float.parseFloat(checkNum2);

        // Example: "2" against "10.5" compares 2.0 with 10.5 and returns -1, whereas a plain
        // string comparison would put "10.5" first.
        if (num1 < num2)
            return -1;
        else if (num1 > num2)
            return 1;
        else
            return 0;
    }
}
