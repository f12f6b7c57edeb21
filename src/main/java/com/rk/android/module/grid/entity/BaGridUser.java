/*
 * Serializable record of a grid user with id, email, login name, real name and password. Every
 * String getter and setter turns null into an empty string, so reads of those fields through the
 * getters never yield null. The Integer id is kept as given and may be null.
 */
package com.rk.android.module.grid.entity;

import java.io.Serializable;

public class BaGridUser implements Serializable {
    public static final long serialVersionUID = 2529941297378356988L;

    public Integer id;  //ID
    public String email; //邮箱
    public String loginName; //登录名
    public String name;      //真实姓名
    public String password; //密码


    public String getEmail() {
        return email == null ? "" : email;
    }

    public Integer getId() {
        return id;
    }

    public String getLoginName() {
        return loginName == null ? "" : loginName;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName == null ? "" : loginName;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }
}
