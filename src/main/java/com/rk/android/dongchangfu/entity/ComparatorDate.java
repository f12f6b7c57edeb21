/*
 * Orders ReportForm items by a year-month string key, in descending order.
 */
package com.rk.android.dongchangfu.entity;

import java.util.Comparator;

import app.util4.DateUtils;

public class ComparatorDate implements Comparator<ReportForm> {

    @Override
    public int compare(ReportForm o1, ReportForm o2) {
        try {
            String s1 = DateUtils.appendPadded(o1.getREPORTYEAR(), o1.getREPORTMONTH());
            String s2 = DateUtils.appendPadded(o2.getREPORTYEAR(), o2.getREPORTMONTH());
            // The arguments are swapped, so the greater key sorts first.
            return s2.compareTo(s1);
        } catch (Exception e) {
            // Any exception, including one from a null form, ranks the pair as equal.
            return 0;
        }
    }
}
