package com.rk.android.module.grid.entity;

import java.io.Serializable;

/**
 * 事件状态统计：状态编码、名称、数量
 */
public class EventStateCount implements Serializable {

    public String code;
    public String name;
    public int num;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


}
