package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class ReportFormFile implements Serializable {

    public String name;
    public String data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
