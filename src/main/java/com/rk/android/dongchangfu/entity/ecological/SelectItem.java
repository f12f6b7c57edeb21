package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class SelectItem implements Serializable {

    public String name;
    public boolean selected;
    public String code;

    public SelectItem() {
    }

    public SelectItem(String name, boolean selected, String code) {
        this.name = name;
        this.selected = selected;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
