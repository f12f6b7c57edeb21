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
            long time1 = DateUtils.parseDateTimeMillis(rc1.getEventStartTime());
            long time2 = DateUtils.parseDateTimeMillis(rc2.getEventStartTime());
            return time1 >= time2 ? -1 : 1;
        } catch (Exception ignored) {
        }
        // Reached when reading or parsing a start time throws, and the pair then counts as equal.
        return 0;
    }
}
