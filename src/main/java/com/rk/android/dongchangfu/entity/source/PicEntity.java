/*
 * Holds an image path plus an int type. As the field comment says, type 0 marks the add-picture
 * entry, and isAdd checks exactly that value.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

public class PicEntity implements Serializable {
    public static final long serialVersionUID = -8873349783377692814L;

    public int type;//0 添加图片标识
    public String path;

    /**
     * type keeps its default of 0, so an entity built this way reports isAdd() true even though it
     * carries a path.
     */
    public PicEntity(String path) {
        this.path = path;
    }

    public PicEntity(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public boolean isAdd(){
        return type == 0;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }
}
