/*
 * A serializable triple of type id, type name and count, all strings; getters return fields as
 * stored, so a missing count reads as null and must be checked before parsing.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class EventStat implements Serializable {

    public static final long serialVersionUID = 5003894959462515521L;

    public String typeCount;
    public String typeId;
    public String typeName;

    public String getTypeCount() {
        return typeCount;
    }

    public void setTypeCount(String typeCount) {
        this.typeCount = typeCount;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


}
