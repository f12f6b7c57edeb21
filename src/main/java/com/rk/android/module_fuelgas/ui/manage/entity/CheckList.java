/*
 * Holds one selectable check entry: string id, name and type plus a selection flag, as public
 * fields with plain getters and setters; Serializable so an instance can be passed whole.
 */
package com.rk.android.module_fuelgas.ui.manage.entity;

import java.io.Serializable;

/***
 * 隐患检查
 */
public class CheckList implements Serializable {

    public String exaId; /*隐患排查id*/
    public String exaName;/*隐患排查名称*/
    public String exaType; /*隐患排查类型*/
    /**
     * Starts false on a new instance; both setSelect and a direct write to the field change it.
     */
    public boolean isSelect;

    public String getExaId() {
        return exaId;
    }

    public String getExaName() {
        return exaName;
    }

    public String getExaType() {
        return exaType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setExaId(String exaId) {
        this.exaId = exaId;
    }

    public void setExaName(String exaName) {
        this.exaName = exaName;
    }

    public void setExaType(String exaType) {
        this.exaType = exaType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
