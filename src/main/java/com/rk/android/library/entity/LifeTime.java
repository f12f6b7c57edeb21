package com.rk.android.library.entity;

/**
 * Day and month of a record's time, as the life list heads its days ("16", "12月").
 */
public class LifeTime {

    private final String day;
    private final String month;

    public LifeTime(String day, String month) {
        this.day = day;
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }
}
