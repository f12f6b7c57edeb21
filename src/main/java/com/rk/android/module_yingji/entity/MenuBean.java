/*
 * Describes one menu entry: two int image values, a name and a message count. Equality and hashing
 * use only the name, so changing messageCount on an entry does not change how that entry is found
 * in a list or set.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;
import java.util.Objects;

public class MenuBean implements Serializable {
    public static final long serialVersionUID = -8424204108510445036L;

    public int bgImg;
    public int img;
    public int messageCount;
    public String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MenuBean.class != o.getClass()) {
            return false;
        }
        MenuBean menuBean = (MenuBean) o;
        return Objects.equals(name, menuBean.name);
    }

    public int getBgImg() {
        return bgImg;
    }

    public int getImg() {
        return img;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    public void setBgImg(int bgImg) {
        this.bgImg = bgImg;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }


    public MenuBean() {
    }

    /**
     * Stores name as given, so passing null here leaves it null, whereas setName stores an empty
     * string; getName still returns an empty string in both cases.
     */
    public MenuBean(String name) {
        this.name = name;
    }
}
