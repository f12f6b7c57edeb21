package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * An entry of the individual-service grid: its icon and its name.
 */
public class PersonalServiceContent implements Serializable {

    public static final long serialVersionUID = 1L;

    public int image;
    public String name;

    public PersonalServiceContent(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
