package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class EventSourcesType implements Serializable {

    public String name;
    public String code;

    public EventSourcesType() {
    }

    public EventSourcesType(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
