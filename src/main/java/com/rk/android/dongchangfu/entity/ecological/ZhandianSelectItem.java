package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class ZhandianSelectItem implements Serializable {

    public String name;
    public Integer icon;
    public boolean selected;

    public ZhandianSelectItem() {
    }

    public ZhandianSelectItem(String name, Integer icon, boolean selected) {
        this.name = name;
        this.icon = icon;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
