/*
 * Orders ReportForm items by a string built from each item's report year and month, with the
 * larger string first.
 */
package com.rk.android.dongchangfu.entity.ecological;

import com.rk.android.dongchangfu.entity.ReportForm;

import java.util.Comparator;

import app.util4.DateUtils;

public class ComparatorDate implements Comparator<ReportForm> {

    @Override
    public int compare(ReportForm lhs, ReportForm rhs) {
        try {
            String lhsDate = DateUtils.appendPadded(lhs.getREPORTYEAR(),
                    lhs.getREPORTMONTH());//报表上报时间
            String rhsDate = DateUtils.appendPadded(rhs.getREPORTYEAR(),
                    rhs.getREPORTMONTH());
            // The arguments are swapped here, so the sort is descending by string order. Any
            // exception while building either string makes the pair compare as equal.
            return rhsDate.compareTo(lhsDate);
        } catch (Exception e) {
            return 0;
        }

    }

}
