/*
 * Holds a name, a processDefIds string and an int count; the constructor sets only the name,
 * leaving processDefIds null until set and num at 0.
 */
package com.rk.android.module_oa.entity;

import java.io.Serializable;

public class ZhbgBean implements Serializable {
    public String name;

    public String processDefIds;

    public int num;

    /**
     * Assigns name directly, so a null passed here stays null in the field, though getName still
     * returns "".
     */
    public ZhbgBean(String name){
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getProcessDefIds() {
        return processDefIds == null ? "" : processDefIds;
    }

    public void setProcessDefIds(String processDefIds) {
        this.processDefIds = processDefIds == null ? "" : processDefIds;
    }
}
