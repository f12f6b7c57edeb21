package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class PollKind implements Serializable {

    public String code;
    public String name;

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

}
