/*
 * Models a node in a tree of Cause objects. Each node carries identifying strings, a checked flag
 * and an optional subGridList of child nodes of the same type. The constructor sets only gridId
 * and gridName, leaving code, gridCode, name and subGridList null until setters run.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;
import java.util.List;

public class Cause implements Serializable {
    public static final long serialVersionUID = -2845620915775738968L;

    public Cause(String gridId, String gridName) {
        super();
        this.gridId = gridId;
        this.gridName = gridName;
    }

    public String code;

    public String gridCode;

    public String gridId;

    public String gridName;

    public String name;

    /**
     * Children of this node; may be null. The getter returns this same list reference, so edits
     * made through it change this node.
     */
    public List<Cause> subGridList;

    /**
     * Starts false on every new instance; setChecked and isChecked read and write it directly.
     */
    public boolean isChecked = false;

    public String getCode() {
        return code;
    }

    public String getGridCode() {
        return gridCode;
    }

    public String getGridId() {
        return gridId;
    }

    public String getGridName() {
        return gridName;
    }

    public String getName() {
        return name;
    }

    public List<Cause> getSubGridList() {
        return subGridList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubGridList(List<Cause> subGridList) {
        this.subGridList = subGridList;
    }


}
