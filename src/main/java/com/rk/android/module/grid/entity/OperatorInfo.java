package com.rk.android.module.grid.entity;

import java.io.Serializable;

/**
 * 可选的流转人（处理人）
 */
public class OperatorInfo implements Serializable {

    public String id;
    public String userName;
    public String deptName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }


    /**
     * 选择对话框里显示的名字
     */
    @Override
    public String toString() {
        return userName == null ? "" : userName;
    }
}
