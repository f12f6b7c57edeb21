package com.rk.android.module.grid.entity;

import java.io.Serializable;

/**
 * A media item of a report: its local path or url, and its type as the report screens number
 * them (picture, video, sound, file).
 */
public class Report_media implements Serializable {

    public static final long serialVersionUID = 1L;

    public String path;
    public String name;
    public int type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType(Integer type) {
        this.type = type == null ? 0 : type;
    }
}
