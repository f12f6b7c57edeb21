/*
 * Holds one pairing of a device code with a group name as a serializable bean; the fields are
 * public and the setters store values without any checks.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

/**
 * 走航车 街镇区域实体
 */
public class AirGroup implements Serializable {

    public static final long serialVersionUID = 478205620867205005L;

    public String air_code; //街镇设备code

    public String group; //街镇名称

    public String getAir_code() {
        return air_code;
    }

    public String getGroup() {
        return group;
    }

    public void setAir_code(String air_code) {
        this.air_code = air_code;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
