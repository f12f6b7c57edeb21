/*
 * Describes one command center event type: a name, a type code, a count, a rate and a color, all
 * kept as strings. Two instances count as equal only when they are of exactly this class and have
 * the same typeName. A HashSet or HashMap keyed on these objects therefore collapses entries that
 * share a name, even if their counts or colors differ.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new.entity;

import java.io.Serializable;
import java.util.Objects;

public class CommandCenterEventType implements Serializable {

    public String typeName; // 名称
    public String typeId; //类型编码
    public String typeCount; // 数量
    public String typeRate;
    public String color;

    public CommandCenterEventType() {
    }

    public CommandCenterEventType(String typeName, String typeCount) {
        this.typeName = typeName;
        this.typeCount = typeCount;
    }

    public String getColor() {
        return color;
    }

    public String getTypeCount() {
        return typeCount;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeRate() {
        return typeRate;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTypeCount(String typeCount) {
        this.typeCount = typeCount;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeRate(String typeRate) {
        this.typeRate = typeRate;
    }

    /**
     * getClass is used rather than instanceof, so a subclass instance is never equal to a plain
     * one. Two objects whose typeName is null are equal.
     */
    @Override
    public boolean equals(Object o) {
        // 判断的依据 typeName 一样就是一样
        return this == o || (o != null && CommandCenterEventType.class == o.getClass() && Objects.equals(typeName, ((CommandCenterEventType) o).typeName));
    }

    /**
     * Hashes typeName alone to match equals. If another field were added here, two objects that
     * equals treats as the same could land in different hash buckets.
     */
    @Override
    public int hashCode() {
        return Objects.hash(typeName);
    }
}
