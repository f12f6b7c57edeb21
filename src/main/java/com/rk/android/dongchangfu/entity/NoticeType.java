package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * A notice type the publisher can choose: its code and its name, which the list shows.
 */
public class NoticeType implements Serializable {
    public String typeCode;
    public String typeName;

    public NoticeType(String typeCode, String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
