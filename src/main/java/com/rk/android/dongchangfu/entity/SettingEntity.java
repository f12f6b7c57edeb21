package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * Pairs a drawable resource id with a label for a settings entry; equals and hashCode both depend
 * on exactly these two fields.
 */
public class SettingEntity implements Serializable {
    public static final long serialVersionUID = -4526497721498324395L;

    public int icoDrawble;
    public String name;

    public SettingEntity(int icoDrawble, String name) {
        this.icoDrawble = icoDrawble;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SettingEntity.class != o.getClass()) return false;

        SettingEntity that = (SettingEntity) o;

        // Two entries match only if both the icon id and the name are equal, with two null names
        // counting as equal; for example (5, "A") equals (5, "A") but not (6, "A").
        return icoDrawble == that.icoDrawble &&
                (name != null ? name.equals(that.name) : that.name == null);
    }

    public int getIcoDrawble() {
        return icoDrawble;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the icon id plus the name's hash, or 0 for a null name. Both
        // setters change fields this uses, so changing an entry held in a HashSet or used as a
        // HashMap key leaves it filed under the old hash.
        int result = icoDrawble;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    public void setIcoDrawble(int icoDrawble) {
        this.icoDrawble = icoDrawble;
    }

    public void setName(String name) {
        this.name = name;
    }
}
