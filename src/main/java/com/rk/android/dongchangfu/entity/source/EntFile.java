/*
 * Describes one attachment by its name, path and savename strings as a serializable bean; EntXmxx
 * and EntYjya each hold lists of it.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

/**
 * 附件实体
 */
public class EntFile implements Serializable {
    /**
     * Fixed so serialized instances stay readable while the class changes compatibly; altering it
     * makes older serialized data fail to load.
     */
    public static final long serialVersionUID = -7614870735563135415L;

    public String name;

    public String path;

    public String savename;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSavename() {
        return savename;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSavename(String savename) {
        this.savename = savename;
    }
}
