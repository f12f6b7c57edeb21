/*
 * Carries the outcome of a login: a state string that isSuccess tests, plus a message and an int
 * type, all set by the constructor. Department, personal name and roles are filled in later
 * through setters.
 */
package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describe:对应登录结果
 */
public class LoginResult implements Serializable {
    public static final long serialVersionUID = 818655538292664443L;
    public ArrayList<String> roleList;// 角色集合
    public String msg;
    public String deptName;// 所属单位名称
    public String name; // 个人姓名
    public String state; // 为 "success" 时表示成功
    public int type;

    /**
     * The only constructor, so no instance exists without these three values; roleList, deptName
     * and name start null, and their getters return null until set.
     */
    public LoginResult(String state, String msg, int type) {
        this.state = state;
        this.msg = msg;
        this.type = type;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getRoleList() {
        return roleList;
    }

    public int getType() {
        return type;
    }

    public String getState() {
        return state;
    }



    /**
     * TextUtils.isEmpty checks for null before equals is called, and the match is exact and
     * case-sensitive: "success" passes, while "Success" or " success" fail.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(state) && state.equals("success");
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoleList(ArrayList<String> roleList) {
        this.roleList = roleList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setState(String state) {
        this.state = state;
    }


}
