package com.rk.android.dongchangfu.entity.ecological;

import java.util.Comparator;

import app.util4.DateUtils;

/**
 * Orders tasks by event start time with the latest first.
 */
public class RankCommonTask implements Comparator<TaskDetails> {

    @Override
    public int compare(TaskDetails rc1, TaskDetails rc2) {
        try {
            long time1 = startMillis(rc1);
            long time2 = startMillis(rc2);
            return Long.compare(time2, time1);
        } catch (Exception ignored) {
        }
        // Fallback only; start times that cannot be read or parsed are ordered last by startMillis.
        return 0;
    }

    private static long startMillis(TaskDetails task) {
        try {
            return DateUtils.parseDateTimeMillis(task.getEventStartTime());
        } catch (Exception e) {
            return Long.MIN_VALUE;
        }
    }
}
