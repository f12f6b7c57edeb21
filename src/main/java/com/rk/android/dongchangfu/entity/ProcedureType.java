/*
 * Pairs a procedure type code with its display name; both getters return "" for null, and unlike
 * Procedure.getType the code comes back without any mapping to a label.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * @Description: 项目信息流程类型
 */

public class ProcedureType implements Serializable {
    public static final long serialVersionUID = -8389779264200467628L;

    public String type;//流程类型
    public String name;//流程名称

    public String getName() {
        return name == null ? "" : name;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
