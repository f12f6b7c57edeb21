/*
 * Pairs an air_code with a group name; equality and hashing use group alone, and toString returns
 * group.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;
import java.util.Objects;

/**
 * 监测点位信息实体
 */
public class JcwData implements Serializable {

    public static final long serialVersionUID = 4429727972088809309L;

    public String air_code;

    public String group; //点位名称

    public JcwData() {

    }

    public JcwData(String air_code, String group) {
        this.air_code = air_code;
        this.group = group;
    }

    /**
     * Instances with the same group but different air_code are equal, so a HashSet keeps only the
     * first one added; the getClass check keeps subclass instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || JcwData.class != o.getClass()) return false;
        JcwData jcwData = (JcwData) o;
        return Objects.equals(group, jcwData.group);
    }

    public String getAir_code() {
        return air_code;
    }

    public String getGroup() {
        return group;
    }

    @Override
    public int hashCode() {

        return Objects.hash(group);
    }

    public void setAir_code(String air_code) {
        this.air_code = air_code;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Returns group itself, null if unset, so printing this object shows only the group.
     */
    @Override
    public String toString() {
        return group;
    }
}
