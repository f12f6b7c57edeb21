package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * A clock-in type: its id and its name, which the choice list shows.
 */
public class ClockType implements Serializable {
    public String id;
    public String name;

    public ClockType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
