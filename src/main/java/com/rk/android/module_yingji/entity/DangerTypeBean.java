package com.rk.android.module_yingji.entity;

import java.io.Serializable;

/**
 * 隐患类型
 */
public class DangerTypeBean implements Serializable {

    public String id;
    public String troubleName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTroubleName() {
        return troubleName;
    }

    public void setTroubleName(String troubleName) {
        this.troubleName = troubleName;
    }
}
