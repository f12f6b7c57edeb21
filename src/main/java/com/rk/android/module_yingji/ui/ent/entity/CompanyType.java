package com.rk.android.module_yingji.ui.ent.entity;

import java.io.Serializable;

/**
 * 企业类别
 */
public class CompanyType implements Serializable {

    public String typeCode;
    public String typeName;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * The name the selector dialogs list.
     */
    @Override
    public String toString() {
        return this.typeName;
    }
}
