package com.rk.android.dongchangfu.entity;

/**
 * An entry of the individual-service grid: its icon and its name. The photo grids add their "add photo" tile as one
 * of these (CommonHelper.addPersonalService(0, null, photos)), so it is a cell of theirs too.
 */
public class PersonalServiceContent extends RKPhoto {

    public static final long serialVersionUID = 1L;

    public int image;
    public String name;

    public PersonalServiceContent(int image, String name) {
        super(image, name);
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
