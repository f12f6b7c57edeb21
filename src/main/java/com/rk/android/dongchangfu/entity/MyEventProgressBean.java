/*
 * Holds one progress entry for an event as four strings (time, person, handle, suggest), with
 * every getter and setter replacing null by an empty string.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class MyEventProgressBean implements Serializable {
    public static final long serialVersionUID = -5734089340227842508L;


    public String time;
    public String person;
    public String handle;
    public String suggest;

    public String getHandle() {
        return handle == null ? "" : handle;
    }

    public String getPerson() {
        return person == null ? "" : person;
    }

    public String getSuggest() {
        return suggest == null ? "" : suggest;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    /**
     * The setters keep stored values non-null, and the getters still check because the public
     * fields can be assigned null directly.
     */
    public void setHandle(String handle) {
        this.handle = handle == null ? "" : handle;
    }

    public void setPerson(String person) {
        this.person = person == null ? "" : person;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest == null ? "" : suggest;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }
}
