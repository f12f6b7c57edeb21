/*
 * Holds a named group of Label items with an owner label. equals and hashCode both use only name,
 * so two categories with the same name match in sets and maps, and null names are equal to each
 * other and hash to 0.
 */
package model;

import android.text.TextUtils;

import java.util.List;

public class Category {

    public Label owner;
    public String code;
    public String name;
    public List<Label> items;

    @Override
    public boolean equals(Object o) {
        // A non-Category argument throws ClassCastException at the cast. It is logged, and the
        // method falls back to Object identity.
        if (o == null) {
            return false;
        }
        try {
            Category c = (Category) o;
            return TextUtils.equals(c.name, this.name);
        }catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

}
