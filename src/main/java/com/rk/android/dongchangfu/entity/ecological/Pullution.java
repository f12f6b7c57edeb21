package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class Pullution implements Serializable {

    public String oid;
    public String name;
    public String code;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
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
