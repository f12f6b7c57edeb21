/*
 * A serializable pair of strings, fujianPath and type, whose plain getters and setters pass null
 * through unchanged.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class EventFile implements Serializable {
    public static final long serialVersionUID = -6943806510109626962L;

    public String fujianPath;

    public String type;

    public String getFujianPath() {
        return fujianPath;
    }

    public void setFujianPath(String fujianPath) {
        this.fujianPath = fujianPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
